package com.obdera.dluploadfile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import i.b.h_2;

import java.io.File;

public interface IDLFileUpload {


    /**
     * Raw return type; DLUpload returns h_2<UploadParamBean>.
     */
    h_2 getUploadParam();

    h_2<UploadResult> uploadFile(@NonNull File file);

    /**
     * fileSuffix may be null; the one-argument overloads pass an empty string.
     */
    h_2<UploadResult> uploadFile(@Nullable String fileSuffix, @NonNull File file);

    h_2<String> uploadResultForUrl(@NonNull File file);

    h_2<String> uploadResultForUrl(@Nullable String fileSuffix, @NonNull File file);

    h_2<UploadResult[]> uploadFiles(@NonNull File... files);

    h_2<UploadResult[]> uploadFiles(@Nullable String fileSuffix, @NonNull File... files);

    h_2<String[]> uploadResultForUrls(@NonNull File... files);

    h_2<String[]> uploadResultForUrls(@Nullable String fileSuffix, @NonNull File... files);
}
