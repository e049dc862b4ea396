// Stand-in for DownloadX's Progress (zlc.season.downloadx.core, not served here).
package zlc.season.downloadx.core

class Progress(val downloadSize: Long, val totalSize: Long) {
    /** 0 to 100; 0 while the total size is unknown. */
    fun percent(): Double = if (totalSize <= 0) 0.0 else downloadSize * 100.0 / totalSize
}
