/*
 * Builds share intents for other apps. shareImage caches a bitmap as a PNG in the external cache
 * dir and sends it through a FileProvider URI along with the gift-box text. share2Twitter sends a
 * text-only promotional message plus a detail link through a launcher supplied by the caller. The
 * top-level constants hold app package names and social page addresses for callers.
 */
@file:JvmName("Share2AppUtilKt")

package com.prinoren.app.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.prinoren.app.App
import com.prinoren.app.ext.getSpString
import com.prinoren.app.information.response.ArticleShareResponse
import com.prinoren.app.information.response.QuickNews
import java.io.File

const val PACKAGE_TWITTER = "com.twitter.android"
const val PACKAGE_TELEGRAM = "org.telegram.messenger"
const val PACKAGE_DISCORD = "com.discord"
const val PACKAGE_MEDIUM = "com.medium.reader"
const val PACKAGE_YOUTUBE = "com.google.android.youtube"
const val PACKAGE_FACEBOOK = "com.facebook.katana"
const val PACKAGE_INSTAGRAM = "com.instagram.android"

const val OFFICIAL = "https://coinvale.example"

const val YOUTUBE = "https://www.youtube.com/@CoinvaleHQ/video"
const val TELEGRAM = "https://t.me/CoinvaleHQ"

const val DISCORD = "https://discord.gg/coinvalehq"

const val MEDIUM = "https://medium.coinvale.example/"

const val TWITTER = "https://twitter.com/CoinvaleHQ"

class Share2AppUtil {
    companion object {

        /**
         * %1$s is filled with the share code by String.format in shareImage.
         */
        private const val MESSAGE =
            "Download the App from COINVALE.EXAMPLE . Enter the Gift box password %1\$s on the Gift Box page to claim the crypto  reward . Follow Twitter for more events: @CoinvaleHQ ! \n#COINVALE #GiftBox #Airdrop #Giveaway"

        private const val TASK_MESSAGE =
            "Join NOW!\uD83D\uDD25 Find it interesting? Explore more @CoinvaleHQ #COINVALE #Airdrop #Giveaway #Mahjong \$points \n\n"

        /**
         * 分享图片
         * 图片会在App的缓存目录中以 code 命名存一份，已存在时直接复用
         */
        fun shareImage(context: Context, code :String,bitmap: Bitmap) {
            // The code is the file name, so the same code reuses one cached image even if a
            // different bitmap is passed later.
            val localPath = context.externalCacheDir.toString() + "/${code}.png"
            val imageFile :File
            if (FileUtils.isFileExists(localPath)) {
                imageFile = File(localPath)
            } else {
                FileUtils.createOrExistsFile(localPath)
                ImageUtils.save(bitmap, localPath, Bitmap.CompressFormat.PNG)
                imageFile = File(localPath)
            }
            // The authority string must match a provider declared in the manifest, or
            // getUriForFile throws.
            val imageUri = FileProvider.getUriForFile(
                context,
                "com.prinoren.app.factory.provider",
                imageFile
            )

            val shareIntent = Intent()
            shareIntent.type = "image/*"
            shareIntent.action = Intent.ACTION_SEND
            // Grants the receiving app read access to the content URI; without it the image could
            // not be opened.
            shareIntent.flags=Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(MESSAGE,code))
            context.startActivity(Intent.createChooser(shareIntent, ""))

        }

        /**
         * 分享到Twitter，仅限于文本内容的传递
         */
        fun share2Twitter(launcher: ActivityResultLauncher<Intent>, data: Any) {
            var link = ""
            // The link is host, then language type, then a slash and a detail path; for example,
            // host "h/", type "en" and QuickNews id 7 give "h/en/flash_detail/7".
            link += getSpString(App.mContext, "h5_host")
            link += LanguageUtil.getLanguageStringType()
            link += "/"

            var content = ""
            // Data of any other type leaves content empty, so only TASK_MESSAGE is shared.
            if (data is QuickNews) {
                link += "flash_detail/${data.id}"
                content += "${data.name}\n$link"
            } else if (data is ArticleShareResponse.Share) {
                link += "article_detail/${data.id}"
                content += "${data.name}\n$link"
            }

            val shareIntent = Intent()
            shareIntent.type = "text/*"
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.flags=Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.putExtra(Intent.EXTRA_TEXT, "${TASK_MESSAGE}$content")
            launcher.launch(shareIntent)
        }

    }
}
