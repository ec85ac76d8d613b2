// Stand-in for CameraX's Futures.transform function wrapper (CameraX stand-in): applies the wrapped
// function to the input future's value.
package futures;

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
