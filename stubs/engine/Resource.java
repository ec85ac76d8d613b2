// Stand-in for Glide's com.bumptech.glide.load.engine.Resource (Glide cannot run here), under the
// package name the code uses: the code only passes it along.
package engine;

public interface Resource<T> {
}
