package vita.edu.vn.enkl.activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
