// Stand-in for MagicIndicator's ArgbEvaluatorHolder (net.lucode.hackware.magicindicator.buildins): blends two colours
// channel by channel.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {

    /** The colour fraction of the way from startValue (0) to endValue (1), each of A, R, G, B blended linearly. */
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int start = (startValue >>> shift) & 0xff;
            int end = (endValue >>> shift) & 0xff;
            result |= ((start + (int) (fraction * (end - start))) & 0xff) << shift;
        }
        return result;
    }
}
