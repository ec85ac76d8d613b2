// Stand-in for an obfuscated library interface (r8.b_2) that DataProvider implements; no member is used.
package r8;

public interface b_2 {
}
