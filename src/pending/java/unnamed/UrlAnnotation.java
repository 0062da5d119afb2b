/*
 * Wraps a URL string; two instances are equal when their URLs are equal, and the hash code is the
 * URL's hash.
 */
package unnamed;

public final class UrlAnnotation {
    public final String url;

    public UrlAnnotation(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UrlAnnotation)) {
                return false;
            }
            if (!url.equals(((UrlAnnotation) obj).url)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as UrlAnnotation(url=...) with a closing parenthesis.
        return StringBuilders.appendAndBuild(new StringBuilder("UrlAnnotation(url="), url, ')');
    }
}
