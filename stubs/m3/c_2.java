// Stand-in for Glide's DrawableTransitionOptions under its obfuscated name m3.c_2 (see Glide):
// b() = withCrossFade(); the image then fades in.
package m3;

public class c_2 {

    public static c_2 b() {
        return new c_2();
    }
}
