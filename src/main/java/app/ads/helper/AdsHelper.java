package app.ads.helper;

public class AdsHelper {
    public static AdsHelper instance;

    public static AdsHelper getInstance() {
        if (instance == null) {
            instance = new AdsHelper();
        }
        return instance;
    }
}
