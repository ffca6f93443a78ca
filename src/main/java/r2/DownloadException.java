package r2;

/** A request to the content server that failed: no answer, or an error status. */
public class DownloadException extends Exception {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
