/*
 * Declares the upload API: fetching upload parameters, uploading one or many files as UploadResult
 * streams, or reducing those streams to file URLs, each with an optional name suffix.
 */
package com.obdera.dluploadfile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;

import java.io.File;

public interface IDLFileUpload {


    /**
     * Raw return type; DLUpload returns Observable<UploadParamBean>.
     */
    Observable getUploadParam();

    Observable<UploadResult> uploadFile(@NonNull File file);

    /**
     * DLUpload's one-argument overloads pass an empty string, not null, as fileSuffix.
     */
    Observable<UploadResult> uploadFile(@Nullable String fileSuffix, @NonNull File file);

    Observable<String> uploadResultForUrl(@NonNull File file);

    Observable<String> uploadResultForUrl(@Nullable String fileSuffix, @NonNull File file);

    Observable<UploadResult[]> uploadFiles(@NonNull File... files);

    Observable<UploadResult[]> uploadFiles(@Nullable String fileSuffix, @NonNull File... files);

    Observable<String[]> uploadResultForUrls(@NonNull File... files);

    Observable<String[]> uploadResultForUrls(@Nullable String fileSuffix, @NonNull File... files);
}
