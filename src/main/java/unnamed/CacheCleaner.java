package unnamed;

import java.io.File;

/** Empties the app's cache directory (logout, reset, failed key injection). */
public class CacheCleaner {

    public void clear() {
        deleteContents(AppContainer.getInstance().getContext().getCacheDir());
    }

    /** The same as clear: the name the key-injection callbacks use. */
    public void b() {
        clear();
    }

    private static void deleteContents(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
