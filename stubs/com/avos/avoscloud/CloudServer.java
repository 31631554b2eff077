/*
 * Keeps an in-memory store of objects per class name, keyed by objectId, along with salted SHA-256
 * password hashes per user, pending SMS codes per phone and functions by name. It also runs one
 * process-wide HttpServer that returns saved and bundled files. start replaces the static current
 * store, lets CloudFunctions register on it and rebinds the HTTP handler, so get, serve and every
 * client call act on the newest store and only work after start. Every value going in or out
 * passes through copy, so callers never hold the stored maps, and store access is synchronized on
 * the instance. save assigns ids, timestamps and, for users, a sequential myId; logIn,
 * logInWithAuthData, resetPasswordBySmsCode and saveFile build on save, fetch and the private
 * lookups.
 */
package com.avos.avoscloud;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for the cloud service's server, run in-process and shared by every client of the app:
 * objects by class and id (users in "_User", files in "_File", installations in "_Installation",
 * online parameters in "_OnlineConfig" as {key, value}), users' salted password hashes, issued SMS
 * codes and the cloud functions by name. AVOSCloud.initialize starts a fresh one for each new
 * Application, so apps run one after another in a JVM share nothing.
 * Cloud functions run here on this store; CloudFunctions defines them and loads the server's own
 * content (seed.json) into each new store.
 * As the cloud does, it serves files over HTTP, on localhost at the port of the system property
 * cloudserver.port (default 8080): each saved file under /avfiles/objectId/name, and the seed's own
 * files (the folder files/ beside this class) under their paths there.
 */
public final class CloudServer {

    private static final int PORT = Integer.getInteger("cloudserver.port", 8080);

    /**
     * The address the files are served from, which the seed's addresses use too.
     */
    public static final String ADDRESS = "http://localhost:" + PORT + "/";

    /**
     * A cloud function: gets a copy of the call's parameters and the calling user as stored (null
     * when nobody is logged in), and answers plain values, maps and lists.
     */
    public interface Function {
        Object call(Map<String, Object> params, AVUser user) throws AVException;
    }

    private static CloudServer current;

    private final Context context;
    private final Map<String, Map<String, Map<String, Object>>> classes = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Function> functions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastTime;

    private CloudServer(Context context) {
        this.context = context;
    }

    static void start(Context context) {
        current = new CloudServer(context);
        CloudFunctions.install(current);
        listen();
    }

    /**
     * Starts the files' server once per process and has it answer from the newest store. The server is
     * kept in the system properties, which every Robolectric sandbox's copy of this class shares.
     */
    private static void listen() {
        try {
            HttpServer http = (HttpServer) System.getProperties().get("cloudserver.server");
            if (http == null) {
                // Files are served over plain HTTP from localhost on one port for the whole
                // process, unlike the real service, whose file URLs point at its own hosts.
                http = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
                http.start();
                System.getProperties().put("cloudserver.server", http);
            } else {
                http.removeContext("/");
            }
            http.createContext("/", CloudServer::serve);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Answers a saved file's bytes (where saveFile keeps them) or a seed file's; 404 for anything else.
     */
    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        CloudServer server = current;
        byte[] data = null;
        if (path.startsWith("/avfiles/")) {
            synchronized (server) {
                if (server.table("_File").containsKey(path.split("/")[2])) {
                    data = Files.readAllBytes(new File(server.context.getFilesDir(), path).toPath());
                }
            }
        } else {
            try (InputStream in = CloudServer.class.getResourceAsStream("files" + path)) {
                data = in == null ? null : in.readAllBytes();
            }
        }
        exchange.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
        if (data != null) {
            exchange.getResponseBody().write(data);
        }
        exchange.close();
    }

    /**
     * The store of the running app; AVOSCloud.initialize must have been called.
     */
    public static CloudServer get() {
        if (current == null) {
            throw new IllegalStateException("AVOSCloud.initialize has not been called");
        }
        return current;
    }

    public synchronized void define(String name, Function function) {
        functions.put(name, function);
    }

    /**
     * The code last sent to this phone and not yet used, as its owner would read it in the SMS.
     */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    Object call(String name, Map<String, ?> params) throws AVException {
        AVOSCloud.log("call function " + name);
        Function function;
        synchronized (this) {
            function = functions.get(name);
        }
        if (function == null) {
            throw new AVException(AVException.INTERNAL_SERVER_ERROR, "Cloud function not found: " + name);
        }
        AVUser caller = AVUser.getCurrentUser();
        AVUser user = null;
        if (caller != null && caller.getObjectId() != null) {
            user = AVObject.fromRecord(AVUser.class, "_User", fetch("_User", caller.getObjectId()));
        }
        return copy(function.call((Map<String, Object>) copy(params), user));
    }

    /**
     * Inserts (objectId null) or updates an object with the given changes (AVObject.REMOVED drops
     * a key) and answers the stored object. A user's password, when given, replaces its hash.
     */
    synchronized Map<String, Object> save(String className, String objectId, Map<String, Object> changes,
                                          String password) throws AVException {
        AVOSCloud.log("save " + className + " " + objectId);
        Map<String, Map<String, Object>> table = table(className);
        Map<String, Object> record = objectId == null ? null : table.get(objectId);
        if (objectId != null && record == null) {
            throw notFound();
        }
        if (record == null && className.equals("_Installation")) {
            // A device saves its one installation again and again.
            record = first(table, "installationId", changes.get("installationId"));
        }
        if (className.equals("_User")) {
            checkUser(table, record, changes, password);
        }
        Date now = now();
        if (record == null) {
            record = new HashMap<>();
            record.put("objectId", newId());
            record.put("createdAt", now);
            if (className.equals("_User")) {
                // Each user gets the next Loker ID, the number others type in as its invite code.
                record.put("myId", 10000 + table.size());
            }
            table.put((String) record.get("objectId"), record);
        }
        for (Map.Entry<String, Object> change : changes.entrySet()) {
            if (change.getValue() == AVObject.REMOVED) {
                record.remove(change.getKey());
            } else {
                record.put(change.getKey(), change.getValue());
            }
        }
        record.put("updatedAt", now);
        if (password != null) {
            String salt = newId();
            passwords.put((String) record.get("objectId"), salt + ":" + hash(salt, password));
        }
        return (Map<String, Object>) copy(record);
    }

    synchronized Map<String, Object> fetch(String className, String objectId) throws AVException {
        Map<String, Object> record = table(className).get(objectId);
        if (record == null) {
            throw notFound();
        }
        return (Map<String, Object>) copy(record);
    }

    synchronized void delete(String className, String objectId) {
        table(className).remove(objectId);
    }

    synchronized List<Map<String, Object>> find(String className, Predicate<Map<String, Object>> filter,
                                               Comparator<Map<String, Object>> order, int skip, int limit) {
        AVOSCloud.log("find " + className);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> record : table(className).values()) {
            if (filter.test(record)) {
                found.add(record);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = skip; i < found.size() && (limit < 0 || page.size() < limit); i++) {
            page.add((Map<String, Object>) copy(found.get(i)));
        }
        return page;
    }

    synchronized Map<String, Object> logIn(String key, String value, String password) throws AVException {
        Map<String, Object> user = first(table("_User"), key, value);
        if (user == null) {
            throw key.equals("mobilePhoneNumber")
                    ? new AVException(AVException.USER_WITH_MOBILEPHONE_NOT_FOUND, "Mobile phone number not found")
                    : new AVException(AVException.USER_DOESNOT_EXIST, "Could not find user");
        }
        String[] saltHash = passwords.get(user.get("objectId")).split(":");
        if (password == null || !saltHash[1].equals(hash(saltHash[0], password))) {
            throw new AVException(AVException.USERNAME_PASSWORD_MISMATCH, "The username and password mismatch.");
        }
        return (Map<String, Object>) copy(user);
    }

    /**
     * The user whose authData entry for the platform has the same "uid"; if none, a new one with
     * that entry, a random username and a password nobody knows.
     */
    synchronized Map<String, Object> logInWithAuthData(String type, Map<String, Object> data) throws AVException {
        for (Map<String, Object> user : table("_User").values()) {
            Object authData = user.get("authData");
            Object entry = authData instanceof Map ? ((Map<?, ?>) authData).get(type) : null;
            if (entry instanceof Map && data.get("uid").equals(((Map<?, ?>) entry).get("uid"))) {
                return (Map<String, Object>) copy(user);
            }
        }
        Map<String, Object> fields = new HashMap<>();
        fields.put("username", newId());
        fields.put("authData", copy(Collections.singletonMap(type, data)));
        return save("_User", null, fields, newId());
    }

    /**
     * Sends a new code to the phone; for a password reset the phone must belong to a user.
     */
    synchronized void sendSmsCode(String phone, boolean forUser) throws AVException {
        if (forUser && first(table("_User"), "mobilePhoneNumber", phone) == null) {
            throw new AVException(AVException.USER_WITH_MOBILEPHONE_NOT_FOUND, "Mobile phone number not found");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // The code is only written to the Android log under the tag SMS and is never delivered to
        // the phone, unlike the real service, which sends it by text message; lastSmsCode reads it
        // back.
        Log.i("SMS", "To " + phone + ": your verification code is " + code);
    }

    synchronized void verifySmsCode(String code, String phone) throws AVException {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw invalidSmsCode();
        }
        smsCodes.remove(phone);
    }

    synchronized void resetPasswordBySmsCode(String code, String password) throws AVException {
        for (Map.Entry<String, String> sent : smsCodes.entrySet()) {
            Map<String, Object> user = first(table("_User"), "mobilePhoneNumber", sent.getKey());
            if (sent.getValue().equals(code) && user != null) {
                smsCodes.remove(sent.getKey());
                save("_User", (String) user.get("objectId"), new HashMap<String, Object>(), password);
                return;
            }
        }
        throw invalidSmsCode();
    }

    /**
     * Keeps the bytes in the app's files folder; the file's url is its address on the files' server.
     */
    synchronized Map<String, Object> saveFile(String name, byte[] data) throws AVException {
        Map<String, Object> fields = new HashMap<>();
        fields.put("name", name);
        fields.put("size", data.length);
        Map<String, Object> record = save("_File", null, fields, null);
        String objectId = (String) record.get("objectId");
        File file = new File(context.getFilesDir(), "avfiles/" + objectId + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            delete("_File", objectId);
            throw new AVException(e);
        }
        String url = ADDRESS + "avfiles/" + objectId + "/" + Uri.encode(name);
        table("_File").get(objectId).put("url", url);
        record.put("url", url);
        return record;
    }

    /**
     * A value as it crosses between client and server: maps, lists and dates are copied, objects
     * travel as pointers and other beans as their JSON fields.
     */
    static Object copy(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof AVGeoPoint) {
            return value;
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof AVFile) {
            return ((AVFile) value).copy();
        }
        if (value instanceof AVObject) {
            return ((AVObject) value).pointer();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(copy(item));
            }
            return list;
        }
        Object json = JSON.toJSON(value);
        return json == value ? value : copy(json);
    }

    private Map<String, Map<String, Object>> table(String className) {
        Map<String, Map<String, Object>> table = classes.get(className);
        if (table == null) {
            table = new LinkedHashMap<>();
            classes.put(className, table);
        }
        return table;
    }

    private static Map<String, Object> first(Map<String, Map<String, Object>> table, String key, Object value) {
        for (Map<String, Object> record : table.values()) {
            if (value != null && value.equals(record.get(key))) {
                return record;
            }
        }
        return null;
    }

    private static void checkUser(Map<String, Map<String, Object>> users, Map<String, Object> record,
                                  Map<String, Object> changes, String password) throws AVException {
        if (record == null && !(changes.get("username") instanceof String)) {
            throw new AVException(AVException.USERNAME_MISSING, "Username is missing or empty");
        }
        if (record == null && password == null) {
            throw new AVException(AVException.PASSWORD_MISSING, "Password is missing or empty");
        }
        String[] keys = {"mobilePhoneNumber", "username", "email"};
        int[] codes = {AVException.USER_MOBILE_PHONENUMBER_TAKEN, AVException.USERNAME_TAKEN,
                AVException.EMAIL_TAKEN};
        for (int i = 0; i < keys.length; i++) {
            Map<String, Object> owner = first(users, keys[i], changes.get(keys[i]));
            if (owner != null && owner != record) {
                throw new AVException(codes[i], keys[i] + " has already been taken");
            }
        }
    }

    private Date now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return new Date(lastTime);
    }

    private String newId() {
        return String.format(Locale.US, "%012x%012x", System.currentTimeMillis(), random.nextLong() & 0xffffffffffffL);
    }

    private static String hash(String salt, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static AVException notFound() {
        return new AVException(AVException.OBJECT_NOT_FOUND, "Object not found.");
    }

    private static AVException invalidSmsCode() {
        return new AVException(AVException.INVALID_SMS_CODE, "Invalid SMS code.");
    }
}
