// Stand-in for Glide's DiskCacheStrategy under its obfuscated name d3.k_2 (see Glide): a = ALL.
// The stand-in keeps no disk cache; the strategy is only carried.
package d3;

public class k_2 {

    public static final k_2 a = new k_2();
}
