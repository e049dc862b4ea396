// Stand-in for AlbumCameraRecorder's GlobalSetting (com.zhongjh.albumcamerarecorder.settings, not served
// here). forResult hands the pick to the device: the system document picker for an album setting, the
// system camera (writing into the SaveStrategy's folder through its FileProvider) for a camera setting.
// Picked files are read into LocalFiles with a local path (content from a provider is copied into the
// cache), kept to the chosen types, the filters and the maximum counts, and reported to the listener.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zhongjh.albumcamerarecorder.album.filter.BaseFilter;
import com.zhongjh.albumcamerarecorder.listener.OnResultCallbackListener;
import com.zhongjh.common.engine.ImageEngine;
import com.zhongjh.common.entity.IncapableCause;
import com.zhongjh.common.entity.LocalFile;
import com.zhongjh.common.entity.MultiMedia;
import com.zhongjh.common.entity.SaveStrategy;
import com.zhongjh.common.enums.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class GlobalSetting {
    private final Activity activity;
    private final Set<MimeType> mimeTypes;
    private AlbumSetting albumSetting;
    private CameraSetting cameraSetting;
    private SaveStrategy saveStrategy;
    private int maxSelectable = 1;
    private int maxImageSelectable = 1;
    private int maxVideoSelectable;

    GlobalSetting(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.mimeTypes = mimeTypes;
    }

    public GlobalSetting albumSetting(AlbumSetting albumSetting) {
        this.albumSetting = albumSetting;
        return this;
    }

    public GlobalSetting cameraSetting(CameraSetting cameraSetting) {
        this.cameraSetting = cameraSetting;
        return this;
    }

    public GlobalSetting allStrategy(SaveStrategy saveStrategy) {
        this.saveStrategy = saveStrategy;
        return this;
    }

    /** The system picker draws its own thumbnails. */
    public GlobalSetting imageEngine(ImageEngine imageEngine) {
        return this;
    }

    /**
     * The most files in all, of images, of videos and of audio, and how many of each are already
     * chosen elsewhere (they count against the maximums).
     */
    public GlobalSetting maxSelectablePerMediaType(int maxSelectable, int maxImageSelectable, int maxVideoSelectable,
                                                   int maxAudioSelectable, int alreadyImageCount,
                                                   int alreadyVideoCount, int alreadyAudioCount) {
        // This stub ignores maxAudioSelectable and never counts audio. The library's picker also
        // limits audio files.
        this.maxSelectable = maxSelectable - alreadyImageCount - alreadyVideoCount - alreadyAudioCount;
        this.maxImageSelectable = maxImageSelectable - alreadyImageCount;
        this.maxVideoSelectable = maxVideoSelectable - alreadyVideoCount;
        return this;
    }

    /**
     * The library opens its own screens for album and camera. This stub instead adds a fragment
     * with no view, which hands off to the system document picker or the system camera. It throws
     * unless the activity is a FragmentActivity.
     */
    public void forResult(OnResultCallbackListener listener) {
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("the picker needs a FragmentActivity, got " + activity);
        }
        PickFragment fragment = new PickFragment();
        fragment.setting = this;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, null).commitAllowingStateLoss();
    }

    private Set<MimeType> albumTypes() {
        return albumSetting.mimeTypes != null ? albumSetting.mimeTypes : mimeTypes;
    }

    private Set<MimeType> cameraTypes() {
        return cameraSetting != null && cameraSetting.mimeTypes != null ? cameraSetting.mimeTypes : mimeTypes;
    }

    private Intent albumIntent() {
        Set<MimeType> types = albumTypes();
        String[] names = new String[types.size()];
        int i = 0;
        for (MimeType t : types) {
            names[i++] = t.getMimeTypeName();
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, names);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        return intent;
    }

    /** The camera writes into this file; a photo where images are allowed, else a video. */
    private File cameraFile(boolean video) throws IOException {
        String folder = saveStrategy != null && saveStrategy.getDirectory() != null ? saveStrategy.getDirectory() : "camera";
        File dir = new File(activity.getExternalFilesDir(video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
    }

    private Intent cameraIntent(File target, boolean video) {
        Uri uri = FileProvider.getUriForFile(activity, saveStrategy.getAuthority(), target);
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        if (video && cameraSetting.duration > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, cameraSetting.duration);
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Reads one picked uri into a MultiMedia with a local path. */
    private MultiMedia read(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        File file;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else {
            try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst() && !c.isNull(0)) {
                    name = c.getString(0);
                }
            }
            if (name == null) {
                name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
            }
            File dir = new File(context.getCacheDir(), "album");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            file = new File(dir, System.nanoTime() + "_" + name);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                byte[] buf = new byte[16 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        }
        MimeType type = MimeType.find(resolver.getType(uri), file.getName());
        String mime = type != null ? type.getMimeTypeName() : resolver.getType(uri);
        long duration = 0;
        if (type != null && type.isVideo()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getPath());
                duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (RuntimeException e) {
                // An unreadable video keeps duration 0.
            } finally {
                retriever.release();
            }
        }
        return new MultiMedia(file.getPath(), mime, file.length(), duration);
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Keeps the items of the allowed types that pass the filters, up to the maximums, in order. */
    private List<LocalFile> select(Context context, List<MultiMedia> items, Set<MimeType> types,
                                   List<BaseFilter> filters) {
        List<LocalFile> chosen = new ArrayList<>();
        int images = 0;
        int videos = 0;
        for (MultiMedia item : items) {
            MimeType type = item.getType();
            if (type == null || !types.contains(type)) {
                continue;
            }
            IncapableCause cause = null;
            for (BaseFilter f : filters) {
                cause = f.filter(context, item);
                if (cause != null) {
                    break;
                }
            }
            if (cause != null) {
                Toast.makeText(context, cause.getMessage(), Toast.LENGTH_SHORT).show();
                continue;
            }
            // The library's own album stops further selection in its grid. Here, picks beyond a
            // maximum are dropped without any message.
            if (chosen.size() >= maxSelectable
                    || (type.isImage() && images >= maxImageSelectable)
                    || (type.isVideo() && videos >= maxVideoSelectable)) {
                continue;
            }
            if (type.isImage()) {
                images++;
            } else {
                videos++;
            }
            chosen.add(item);
        }
        return chosen;
    }

    /** Starts the pick once created, reports, then removes itself. */
    public static final class PickFragment extends Fragment {
        GlobalSetting setting;
        OnResultCallbackListener listener;
        private File cameraTarget;
        private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), this::onPicked);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (setting == null) {
                // Recreated by the system without its request: nothing to report to.
                finish();
                return;
            }
            // When both an album setting and a camera setting are given, this stub opens only the
            // system picker. The library lets the user switch between album and camera.
            if (setting.albumSetting != null) {
                launcher.launch(setting.albumIntent());
                return;
            }
            Set<MimeType> types = setting.cameraTypes();
            // The library's camera lets the user either take a photo or hold to record. This stub
            // fixes one capture mode: a photo if any allowed type is an image, else a video.
            boolean photo = false;
            for (MimeType t : types) {
                photo |= t.isImage();
            }
            try {
                cameraTarget = setting.cameraFile(!photo);
                launcher.launch(setting.cameraIntent(cameraTarget, !photo));
            } catch (IOException e) {
                Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        private void onPicked(ActivityResult result) {
            Context context = requireContext();
            List<LocalFile> chosen = new ArrayList<>();
            if (result.getResultCode() == Activity.RESULT_OK) {
                List<Uri> uris = new ArrayList<>();
                Intent data = result.getData();
                if (cameraTarget != null) {
                    if (cameraTarget.length() > 0) {
                        uris.add(Uri.fromFile(cameraTarget));
                    }
                } else if (data != null) {
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount(); i++) {
                            uris.add(clip.getItemAt(i).getUri());
                        }
                    } else if (data.getData() != null) {
                        uris.add(data.getData());
                    }
                }
                List<MultiMedia> items = new ArrayList<>();
                for (Uri uri : uris) {
                    try {
                        items.add(setting.read(context, uri));
                    } catch (IOException | RuntimeException e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                boolean album = setting.albumSetting != null;
                chosen = setting.select(context, items, album ? setting.albumTypes() : setting.cameraTypes(),
                        album ? setting.albumSetting.filters : new ArrayList<>());
            }
            // Only onResult is ever called here, and only when something was chosen. The library
            // also reports through onResultFromPreview, and this stub never calls it.
            if (!chosen.isEmpty()) {
                listener.onResult(chosen);
            }
            finish();
        }

        private void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
