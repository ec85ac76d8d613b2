// Stand-in for the wheel picker's obfuscated minute-step holder (h2.b_2); DataProvider only holds it.
package h2;

public class b_2 {
}
