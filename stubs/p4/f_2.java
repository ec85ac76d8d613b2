// Stand-in for an obfuscated library interface (p4.f_2) that DataProvider implements; no member is used.
package p4;

public interface f_2 {
}
