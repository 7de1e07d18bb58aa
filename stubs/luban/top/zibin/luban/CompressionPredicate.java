// Stand-in for Luban 1.1's CompressionPredicate (top.zibin.luban): decides from the path whether a file is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
