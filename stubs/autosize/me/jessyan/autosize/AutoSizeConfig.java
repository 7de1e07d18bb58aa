// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize): takes the configuration calls and adapts
// nothing; screens keep Android's own density.
package me.jessyan.autosize;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        return this;
    }
}
