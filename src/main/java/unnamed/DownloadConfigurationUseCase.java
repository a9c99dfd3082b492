package unnamed;

/**
 * Downloads the terminal configuration from the back end. The payment screen only holds its
 * provider; the download comes with the configuration job.
 */
public class DownloadConfigurationUseCase {
}
