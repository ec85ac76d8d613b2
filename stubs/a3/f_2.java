// Stand-in for Glide's Options (obfuscated a3.f_2): decode/transcode options (none are used here).
package a3;

public class f_2 {
}
