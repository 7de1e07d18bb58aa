/*
 * Delivers a list of photo Strings through getPrivatePhotos; no failure method is declared.
 */
package com.mitabex.jia.honey.model.callback.user;

import java.util.List;

public interface PrivatePhotosCallBack {
    void getPrivatePhotos(List<String> photos);
}
