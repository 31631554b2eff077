package com.avos.avoscloud;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.avos.avoscloud.CloudFunctions.*;

/**
 * Stand-in for the cloud service's server-side functions running.* (a user's runs): stored as
 * "Running" {user, localId, distance, timespan, calorie, time, locations, paceInfo, deleted}. A
 * destroyed run is kept as deleted, so that a device still holding it learns to drop it.
 */
final class RunningFunctions {

    private RunningFunctions() {
    }

    static void install(CloudServer server) {
        define(server, "running.create", (params, user) -> {
            // Answers each uploaded run's local id with its id on the server (a run sent again is kept once).
            Map<String, Object> ids = map();
            for (Object item : params.get("runningInfos") instanceof List ? (List<?>) params.get("runningInfos")
                    : new ArrayList<>()) {
                Map<String, Object> run = (Map<String, Object>) item;
                Map<String, Object> saved = first("Running", "user", me(user), "localId", run.get("runningId"));
                if (saved == null) {
                    saved = create("Running", "user", me(user), "localId", run.get("runningId"),
                            "distance", run.get("distance"), "timespan", run.get("timespan"), "calorie", run.get("calorie"),
                            "time", run.get("time"), "paceInfo", run.get("paceInfo"), "deleted", false,
                            "locations", run.get("locations") == null ? null : JSON.toJSONString(run.get("locations")));
                }
                ids.put(str(run, "runningId"), saved.get("objectId"));
            }
            return ids;
        });
        define(server, "running.destroy", (params, user) -> {
            Map<String, Object> run = get("Running", params.get("runningId"));
            if (!me(user).equals(run.get("user"))) {
                throw new AVException(AVException.OBJECT_NOT_FOUND, "No such run");
            }
            update("Running", run.get("objectId"), "deleted", true);
            return map("runningId", run.get("objectId"));
        });
        define(server, "running.info.v2", (params, user) -> {
            // For the ids a device holds: the caller's runs it lacks, and those deleted since.
            List<?> held = params.get("ids") instanceof List ? (List<?>) params.get("ids") : new ArrayList<>();
            List<Map<String, Object>> valid = new ArrayList<>();
            List<Map<String, Object>> invalid = new ArrayList<>();
            for (Map<String, Object> run : all("Running", where("user", me(user)))) {
                boolean deleted = Boolean.TRUE.equals(run.get("deleted"));
                if (!deleted && !held.contains(run.get("objectId"))) {
                    Map<String, Object> running = plain(run);
                    running.put("runningId", running.get("id"));
                    running.put("status", 1);
                    valid.add(running);
                } else if (deleted && held.contains(run.get("objectId"))) {
                    invalid.add(map("id", run.get("objectId"), "runningId", run.get("objectId")));
                }
            }
            return map("validList", valid, "invalidList", invalid);
        });
    }
}
