package wangwei.contactmanager.contactbackup.developers;

// The build's constants, as Android's build writes them
public final class BuildConfig {
    public static final String APPLICATION_ID = "wangwei.contactmanager.contactbackup.developers";
}
