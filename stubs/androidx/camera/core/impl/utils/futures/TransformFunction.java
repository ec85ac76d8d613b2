// Stand-in for the AsyncFunction that CameraX's Futures.transform wraps around a function (an
// anonymous class there; CameraX stand-in): applies the wrapped function to the input future's value.
package androidx.camera.core.impl.utils.futures;

import androidx.camera.lifecycle.CameraProviderFunction;

public class TransformFunction {

    private final CameraProviderFunction function;

    public TransformFunction(CameraProviderFunction function) {
        this.function = function;
    }

    public Object apply(Object input) {
        return function.apply(input);
    }
}
