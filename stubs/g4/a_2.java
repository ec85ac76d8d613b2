// Stand-in for Conceal's AndroidConceal (obfuscated g4.a_2): the shared holder of the crypto library.
package g4;

public class a_2 {
    public static a_2 b;
    public final l4.b_2 a = new l4.b_2();
}
