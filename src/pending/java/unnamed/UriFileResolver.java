/*
 * Maps a content URI to a file under a named root directory held in roots. The first path segment
 * picks the root and the rest is the relative path. The result is canonicalized and must equal or
 * sit inside the root, otherwise a SecurityException is thrown. Unknown roots and canonicalization
 * failures are reported and return null.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class UriFileResolver {
    public final HashMap roots = new HashMap<>();
    public final String authority;

    public UriFileResolver(String str) {
        this.authority = str;
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // For the encoded path /files/a%20b.txt, indexOf gives 6, so the root is files and the
        // relative path is a b.txt; with no second slash indexOf is -1 and substring throws.
        int indexOf = encodedPath.indexOf('/', 1);
        String rootName = Uri.decode(encodedPath.substring(1, indexOf));
        String relativePath = Uri.decode(encodedPath.substring(indexOf + 1));
        File file = (File) this.roots.get(rootName);
        if (file != null) {
            File resolvedFile = new File(file, relativePath);
            try {
                resolvedFile = resolvedFile.getCanonicalFile();
            } catch (IOException unused) {
                ErrorHelpers.reportFailure(resolvedFile, "Failed to resolve canonical path for ");
                return null;
            }
            String filePath = FileProvider.a(resolvedFile.getPath());
            String rootPath = FileProvider.a(file.getPath());
            // Appending a slash stops a sibling such as /data/rootx from matching the root
            // /data/root.
            if (!filePath.equals(rootPath) && !filePath.startsWith(rootPath + "/")) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            }
            return resolvedFile;
        }
        ErrorHelpers.reportFailure(uri, "Unable to find configured root for ");
        return null;
    }
}
