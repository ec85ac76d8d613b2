// Stand-in for Glide's RequestOptions under its obfuscated name t3.e_2 (see Glide): k = priority,
// e() = centerCrop, d = diskCacheStrategy, q = transform.
package t3;

import com.bumptech.glide.Priority;

import java.util.ArrayList;
import java.util.List;

public class e_2 {

    public Priority priority = Priority.NORMAL;
    public d3.k_2 diskCacheStrategy;
    public final List<a3.h_2> transformations = new ArrayList<>();

    public e_2 k(Priority priority) {
        this.priority = priority;
        return this;
    }

    public e_2 e() {
        return q(new k3.h_2(), true);
    }

    public e_2 d(d3.k_2 strategy) {
        diskCacheStrategy = strategy;
        return this;
    }

    public e_2 q(a3.h_2 transformation, boolean isRequired) {
        transformations.add(transformation);
        return this;
    }
}
