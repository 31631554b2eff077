package com.avos.avoscloud;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

/**
 * Stand-in for the cloud SDK's AVFile: save stores the bytes with the in-process server
 * (CloudServer), which keeps them in the app's files folder and serves them over HTTP; the url is
 * that http://localhost address.
 */
public class AVFile {

    private final String name;
    private final byte[] data;
    private File file;
    private String objectId;
    private String url;

    public AVFile(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    AVFile(String objectId, String name, String url) {
        this(name, null);
        this.objectId = objectId;
        this.url = url;
    }

    public static AVFile withFile(String name, File file) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        AVFile avFile = new AVFile(name, null);
        avFile.file = file;
        return avFile;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getUrl() {
        return url;
    }

    String getName() {
        return name;
    }

    /**
     * A file already saved is not stored again.
     */
    public void save() throws AVException {
        if (objectId != null) {
            return;
        }
        byte[] bytes = data;
        if (bytes == null) {
            try {
                bytes = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                throw new AVException(e);
            }
        }
        Map<String, Object> record = CloudServer.get().saveFile(name, bytes);
        objectId = (String) record.get("objectId");
        url = (String) record.get("url");
    }

    public void saveInBackground(SaveCallback callback) {
        AVOSCloud.inBackground(() -> {
            save();
            return null;
        }, callback);
    }

    AVFile copy() {
        return new AVFile(objectId, name, url);
    }
}
