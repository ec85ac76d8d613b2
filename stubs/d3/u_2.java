// Stand-in for Glide's engine Resource (obfuscated d3.u_2): a held value.
package d3;

public interface u_2<Z> {
    Z get();
}
