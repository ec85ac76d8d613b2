// Stand-in for the Alibaba OSS SDK's OSSClient (object storage, never called here): it stores each
// object as a file under a local folder, the setting "oss.local.dir" (a system property, else the
// app's files dir + "/oss"), one subfolder per bucket, and gives the stored file's URL as the
// object's public URL. Uploads run on a worker thread; callbacks come on the main thread.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class OSSClient implements OSS {

    private final File root;
    private final Handler main = new Handler(Looper.getMainLooper());

    public OSSClient(Context context, String endpoint, OSSPlainTextAKSKCredentialProvider credentialProvider,
            ClientConfiguration conf) {
        String dir = System.getProperty("oss.local.dir");
        root = dir != null ? new File(dir) : new File(context.getFilesDir(), "oss");
    }

    private File objectFile(String bucketName, String objectKey) {
        return new File(new File(root, bucketName), objectKey);
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSAsyncTask<PutObjectResult> task = new OSSAsyncTask<>();
        new Thread(() -> {
            File target = objectFile(request.getBucketName(), request.getObjectKey());
            try {
                File dir = target.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                Files.copy(new File(request.getUploadFilePath()).toPath(), target.toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
                PutObjectResult result = new PutObjectResult();
                main.post(() -> {
                    if (!task.isCanceled()) callback.onSuccess(request, result);
                });
            } catch (IOException e) {
                ClientException error = new ClientException(e);
                main.post(() -> {
                    if (!task.isCanceled()) callback.onFailure(request, error, null);
                });
            }
        }).start();
        return task;
    }

    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return Uri.fromFile(objectFile(bucketName, objectKey)).toString();
    }
}
