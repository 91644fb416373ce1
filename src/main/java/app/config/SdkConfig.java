/*
 * Mutable SDK settings tied to an Application; callers set the public fields after construction,
 * and the three-argument constructor also sets the environment and develop mode.
 */
package app.config;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class SdkConfig {
    public Application application;
    public String appKey;
    public String appSecret;
    public int environment = 0;
    public boolean developMode = false;
    public List<String> testDevices = new ArrayList<String>();
    public boolean debugEnabled = false;
    public String clientTokenName = "client_token";
    public ConfigValue entry;
    public boolean appOpenEnabled = false;
    public String appOpenAdUnitId;

    public SdkConfig(Application application){
        this.application = application;
    }

    public SdkConfig(Application application, int environment, String stateMode)
    {
        this.environment = environment;
        // Develop mode is on only for the exact, case-sensitive string "develop"; a null stateMode
        // throws NullPointerException.
        this.developMode = stateMode.equals("develop") ? true: false;
        this.application = application;
    }
    public Boolean isDevelop() {
        return this.developMode;
    }
}
