/*
 * handle records the last path segment of each request in calls, answers Response 0 when the
 * AppGuid field differs from appGuid, and otherwise dispatches on that segment, giving a 404 for
 * names it does not know. handle is synchronized, and it and the methods it calls fill the public
 * maps and lists. A Register whose device token matches a kept registration reuses it and only
 * updates its device and language ids, so the guid and the setting values stay. SetSetting looks
 * for the id in the headers and details of all registrations, while settingValue looks for a name
 * in one registration.
 */
package stubs.push;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.StubHttp;

/**
 * Stand-in for the push server, which cannot be had here (part of stubs/, not of the app): the
 * /Push/ calls of the app's push library, posted as multipart or form fields and answered
 * {"Response": 1 or 0, "Message", "Data"}. It keeps registrations with their own settings list
 * (from push.json beside this class), the statuses, zones and user info it is sent. The version
 * check weighs the version the app sends against the versions kept in push.json: a denied one (1
 * deny), one below the minimum (2 force), one below the latest (3 optional), otherwise 4 allow.
 */
public class PushServer extends StubHttp {
    /** The port the app's push endpoint strings name. */
    public static final int PORT = 18089;

    public String appGuid = "5f3c2a9e-7d41-4b8a-9c06-2e1f8a7b4d10";
    public final List<String> deniedVersions = new ArrayList<>();
    public String minimumVersion;
    public String latestVersion;
    /** Set true to refuse every call to SetSetting, as a failing server would. */
    public boolean refuseSettings;

    public final Map<String, Registration> registrations = new LinkedHashMap<>();
    public final List<JsonObject> statuses = new ArrayList<>();
    public final Map<String, JsonArray> userInfo = new LinkedHashMap<>();
    public final List<String> calls = new ArrayList<>();
    private final JsonObject data;

    /** A device registered for pushes. */
    public static class Registration {
        public final String guid = UUID.randomUUID().toString();
        public String deviceToken;
        public String deviceId;
        public String languageId;
        public JsonArray settings;
        public final List<JsonObject> zones = new ArrayList<>();
    }

    public PushServer() throws IOException {
        this(PORT);
    }

    public PushServer(int port) throws IOException {
        super(port);
        data = JsonParser.parseReader(new InputStreamReader(
                PushServer.class.getResourceAsStream("push.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject versions = data.getAsJsonObject("Versions");
        versions.getAsJsonArray("Denied").forEach(version -> deniedVersions.add(version.getAsString()));
        minimumVersion = versions.get("Minimum").getAsString();
        latestVersion = versions.get("Latest").getAsString();
    }

    @Override
    protected synchronized Reply handle(String method, String path, Map<String, String> headers, Request request) {
        String call = path.substring(path.lastIndexOf('/') + 1);
        calls.add(call);
        if (!appGuid.equals(request.field("AppGuid"))) {
            return answer(0, "Unknown application", null);
        }
        switch (call) {
            case "Register":
                return register(request);
            case "UnRegister":
                return registrations.remove(request.field("registrationguid")) != null
                        ? answer(1, "Unregistered", null) : answer(0, "Not registered", null);
            case "GetSettings": {
                Registration registration = registrations.get(request.field("registrationguid"));
                return registration == null ? answer(0, "Not registered", null) : answer(1, "", registration.settings);
            }
            case "SetSetting":
                return setSetting(request.field("registrationsettinglistID"), request.field("settingvalue"));
            case "SetStatus": {
                JsonObject status = new JsonObject();
                status.addProperty("PushID", request.field("pushid"));
                status.addProperty("PushStatusID", Integer.parseInt(request.field("pushstatusId")));
                status.addProperty("IsBroadcast", request.field("IsBroadcast"));
                statuses.add(status);
                return answer(1, "Status saved", null);
            }
            case "SetStatuses":
                for (JsonElement status : JsonParser.parseString(request.field("PushStatuses")).getAsJsonArray()) {
                    statuses.add(status.getAsJsonObject());
                }
                return answer(1, "Statuses saved", null);
            case "CheckVersionControl":
                return checkVersion(request.field("Version"));
            case "SetZone": {
                Registration registration = registrations.get(request.field("RegistrationGuid"));
                if (registration == null) {
                    return answer(0, "Not registered", new JsonPrimitive(false));
                }
                JsonObject zone = new JsonObject();
                zone.addProperty("AppGuid", appGuid);
                zone.addProperty("Token", request.field("devicetoken"));
                zone.addProperty("Identity", request.field("Identity"));
                zone.addProperty("DeviceID", request.field("deviceudid"));
                registration.zones.add(zone);
                return answer(1, "Zone saved", new JsonPrimitive(true));
            }
            case "GetZone": {
                JsonArray zones = new JsonArray();
                for (Registration registration : registrations.values()) {
                    if (registration.deviceToken.equals(request.field("devicetoken"))) {
                        registration.zones.forEach(zones::add);
                    }
                }
                return answer(1, "", zones);
            }
            case "GetLanguages":
                return answer(1, "", data.get("Languages"));
            case "GetPlatforms":
                return answer(1, "", data.get("Platforms"));
            case "SetUserInfo":
                userInfo.put(request.field("UserGuid"), JsonParser.parseString(request.field("UserInfo")).getAsJsonArray());
                return answer(1, "User info saved", null);
            default:
                return new Reply(404, new JsonObject());
        }
    }

    private Reply register(Request request) {
        String token = request.field("devicetoken");
        if (token == null || token.isEmpty()) {
            return answer(0, "A device token is needed", null);
        }
        Registration registration = registrations.values().stream()
                .filter(r -> r.deviceToken.equals(token)).findFirst().orElse(null);
        if (registration == null) {
            registration = new Registration();
            registration.deviceToken = token;
            registration.settings = settingsFromTemplate();
            registrations.put(registration.guid, registration);
        }
        registration.deviceId = request.field("deviceudid");
        registration.languageId = request.field("languageid");
        JsonObject answer = new JsonObject();
        answer.addProperty("RegistrationGuid", registration.guid);
        answer.addProperty("ResetToken", 0);
        JsonArray list = new JsonArray();
        for (JsonElement header : registration.settings) {
            JsonObject setting = new JsonObject();
            setting.addProperty("RegistrationSettingID", header.getAsJsonObject().get("id").getAsString());
            setting.addProperty("ApplicationSettingsID", header.getAsJsonObject().get("name").getAsString());
            setting.addProperty("Name", header.getAsJsonObject().get("name").getAsString());
            setting.addProperty("Value", header.getAsJsonObject().get("value").getAsInt());
            list.add(setting);
        }
        answer.add("RegistrationSettingsList", list);
        return answer(1, "Registered", answer);
    }

    private Reply checkVersion(String version) {
        int status = deniedVersions.contains(version) ? 1
                : compare(version, minimumVersion) < 0 ? 2
                : compare(version, latestVersion) < 0 ? 3 : 4;
        JsonObject answer = new JsonObject();
        answer.addProperty("StatusId", status);
        answer.addProperty("ReturnMessage", data.getAsJsonObject("Versions").getAsJsonObject("Messages").get(String.valueOf(status)).getAsString());
        return answer(1, "", answer);
    }

    /** Compares dotted versions part by part, as numbers: "1.10" is after "1.9". */
    private static int compare(String version, String other) {
        String[] parts = version.split("\\."), others = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, others.length); i++) {
            int difference = (i < parts.length ? Integer.parseInt(parts[i]) : 0) - (i < others.length ? Integer.parseInt(others[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    /** A registration's own copy of the settings, every one switched on, each with its own id. */
    private JsonArray settingsFromTemplate() {
        JsonArray settings = new JsonArray();
        for (JsonElement template : data.getAsJsonArray("Settings")) {
            JsonObject header = new JsonObject();
            header.addProperty("id", UUID.randomUUID().toString());
            header.addProperty("name", template.getAsJsonObject().get("name").getAsString());
            header.addProperty("value", 1);
            header.addProperty("isMaster", template.getAsJsonObject().get("isMaster").getAsBoolean());
            JsonArray details = new JsonArray();
            for (JsonElement name : template.getAsJsonObject().getAsJsonArray("details")) {
                JsonObject detail = new JsonObject();
                detail.addProperty("id", UUID.randomUUID().toString());
                detail.addProperty("name", name.getAsString());
                detail.addProperty("value", 1);
                details.add(detail);
            }
            header.add("details", details);
            settings.add(header);
        }
        return settings;
    }

    private Reply setSetting(String id, String value) {
        if (refuseSettings) {
            return answer(0, "The setting could not be saved", null);
        }
        for (Registration registration : registrations.values()) {
            for (JsonElement header : registration.settings) {
                JsonObject found = find(header.getAsJsonObject(), id);
                if (found != null) {
                    found.addProperty("value", Integer.parseInt(value));
                    return answer(1, "Setting saved", null);
                }
            }
        }
        return answer(0, "No such setting", null);
    }

    private static JsonObject find(JsonObject header, String id) {
        if (header.get("id").getAsString().equals(id)) {
            return header;
        }
        for (JsonElement detail : header.getAsJsonArray("details")) {
            if (detail.getAsJsonObject().get("id").getAsString().equals(id)) {
                return detail.getAsJsonObject();
            }
        }
        return null;
    }

    /** The value a registration holds for the setting or sub-setting of this name. */
    public int settingValue(Registration registration, String name) {
        for (JsonElement header : registration.settings) {
            if (header.getAsJsonObject().get("name").getAsString().equals(name)) {
                return header.getAsJsonObject().get("value").getAsInt();
            }
            for (JsonElement detail : header.getAsJsonObject().getAsJsonArray("details")) {
                if (detail.getAsJsonObject().get("name").getAsString().equals(name)) {
                    return detail.getAsJsonObject().get("value").getAsInt();
                }
            }
        }
        throw new IllegalArgumentException(name);
    }

    private static Reply answer(int response, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Response", response);
        answer.addProperty("Message", message);
        answer.add("Data", data);
        return new Reply(200, answer);
    }
}
