/*
 * handle strips the /api/v2/ prefix and logs the call and the language header. It takes the caller
 * from a bearer access token only while that token is unexpired, then dispatches by call name.
 * session mints a fresh pair of access and refresh tokens; RefreshToken removes each refresh token
 * it accepts, so each works once, and revokeSessions clears only access tokens, so a refresh still
 * works. Refusals travel as HTTP 200 with Status 0, or 101/102 for verification, while guarded
 * calls without a session get 401. News items are rebuilt on each request, with Date set
 * AgeMinutes before now.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import stubs.StubHttp;

/**
 * Stand-in for the app's backend, which cannot be had here (part of stubs/, not of the app): the
 * Member, Category and News API under /api/v2/, written from the app's own request and answer
 * classes. Members are kept with their password, profile and verified state; codes that would go
 * out by SMS are written to the log and kept in lastCode; tokens have lifetimes; categories and
 * news come from news.json beside this class. Answers are {"Status", "Message", "Data"}.
 */
public class BackendServer extends StubHttp {
    public static final String PREFIX = "/api/v2/";

    /** Lifetimes in seconds of the tokens issued from now on. */
    public long accessTokenTtl = 3600;
    public long refreshTokenTtl = 30L * 24 * 3600;
    /** The last verification or reset code issued, by member Guid. */
    public final Map<String, String> lastCode = new HashMap<>();
    /** Every call received, as "Member/SignIn" and so on, in order. */
    public final List<String> calls = new ArrayList<>();
    /** The language header of the last call. */
    public String lastLanguage;

    public final List<Member> members = new ArrayList<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final JsonArray categories;
    private final JsonArray news;
    private final Random random = new Random();

    /** A member account. */
    public static class Member {
        public String guid = UUID.randomUUID().toString();
        public String profileGuid = UUID.randomUUID().toString();
        public String identity;
        public String password;
        public String countryIso;
        public int type;
        public boolean verified;
        public JsonArray profile = new JsonArray();

        public String tag(String tag) {
            for (JsonElement entry : profile) {
                if (tag.equals(entry.getAsJsonObject().get("Tag").getAsString())) {
                    return entry.getAsJsonObject().get("Value").getAsString();
                }
            }
            return null;
        }
    }

    private static class Token {
        final Member member;
        final long expiresAt;

        Token(Member member, long expiresAt) {
            this.member = member;
            this.expiresAt = expiresAt;
        }

        boolean valid() {
            return System.currentTimeMillis() / 1000 < expiresAt;
        }
    }

    /** Starts on a free loopback port. */
    public BackendServer() throws IOException {
        super(0);
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("news.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        categories = data.getAsJsonArray("Categories");
        news = data.getAsJsonArray("News");
    }

    /** Ends every session on the server side, as a server restart would. */
    public synchronized void revokeSessions() {
        accessTokens.clear();
    }

    /** The base URL for ApiConfig.URL. */
    public String url() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    /** Adds a member as sign-up and verification would. */
    public Member addMember(String phone, String email, String name, String password, boolean verified) {
        Member member = new Member();
        member.identity = phone;
        member.password = password;
        member.type = 1;
        member.verified = verified;
        member.countryIso = "LB";
        member.profile = tags(name, phone, email);
        members.add(member);
        return member;
    }

    private static JsonArray tags(String name, String phone, String email) {
        JsonArray profile = new JsonArray();
        String[][] entries = {{"FIRSTNAME", name}, {"MOBILE", phone}, {"EMAIL_PERSONAL", email}};
        for (String[] entry : entries) {
            if (entry[1] != null) {
                JsonObject tag = new JsonObject();
                tag.addProperty("Tag", entry[0]);
                tag.addProperty("Value", entry[1]);
                tag.addProperty("IsPrivate", true);
                profile.add(tag);
            }
        }
        return profile;
    }

    @Override
    protected synchronized Reply handle(String method, String path, Map<String, String> headers, Request request) {
        if (!path.startsWith(PREFIX)) {
            return new Reply(404, new JsonObject());
        }
        String call = path.substring(PREFIX.length());
        calls.add(call);
        lastLanguage = headers.get("language");
        String auth = headers.getOrDefault("authorization", "");
        Token token = accessTokens.get(auth.startsWith("Bearer ") ? auth.substring(7) : "");
        Member caller = token != null && token.valid() ? token.member : null;
        JsonObject body = request.object();
        switch (call) {
            case "Member/Anonymous": {
                Member guest = new Member();
                members.add(guest);
                return ok(session(guest));
            }
            case "Member/SignIn":
                return signIn(body);
            case "Member/RefreshToken": {
                Token refresh = refreshTokens.get(string(body, "RefreshToken"));
                if (refresh == null || !refresh.valid()) {
                    return status(0, "Your session has expired", null);
                }
                refreshTokens.remove(string(body, "RefreshToken"));
                return ok(session(refresh.member));
            }
            case "Member/SignOut":
                accessTokens.values().removeIf(t -> t.member == caller);
                refreshTokens.values().removeIf(t -> t.member == caller);
                return ok(new JsonPrimitive(caller != null));
            case "Member/SignUp":
                return signUp(JsonParser.parseString(request.field("Profile")).getAsJsonObject());
            case "Member/Verify": {
                Member member = byGuid(string(body, "Guid"));
                if (member == null || !string(body, "Code").equals(lastCode.get(member.guid))) {
                    return status(0, "The code is not correct", false);
                }
                lastCode.remove(member.guid);
                member.verified = true;
                return ok(new JsonPrimitive(true));
            }
            case "Member/ResendMobile":
            case "Member/ForgotPassword": {
                Member member = byIdentity(string(body, "Identifier"));
                if (member == null) {
                    return status(0, "No account has this phone or email", false);
                }
                issueCode(member);
                return ok(new JsonPrimitive(true));
            }
            case "Member/ResendMobileByGuid": {
                Member member = byGuid(string(body, "Guid"));
                if (member == null) {
                    return status(0, "No such account", null);
                }
                issueCode(member);
                return ok(new JsonPrimitive("The code was sent"));
            }
            case "Member/ChangePasswordByCode": {
                Member member = byIdentity(string(body, "Identifier"));
                if (member == null || !string(body, "Code").equals(lastCode.get(member.guid))) {
                    return status(0, "The code is not correct", false);
                }
                lastCode.remove(member.guid);
                member.password = string(body, "Password");
                return ok(new JsonPrimitive(true));
            }
            case "Member/ChangePassword": {
                if (caller == null) {
                    return new Reply(401, new JsonObject());
                }
                if (!caller.guid.equals(string(body, "Guid")) || !string(body, "OldPassword").equals(caller.password)) {
                    return status(0, "The old password is not correct", false);
                }
                caller.password = string(body, "NewPassword");
                return ok(new JsonPrimitive(true));
            }
            case "Member/Profile":
                if (caller == null) {
                    return new Reply(401, new JsonObject());
                }
                return "PUT".equals(method)
                        ? updateProfile(caller, JsonParser.parseString(request.field("Profile")).getAsJsonObject())
                        : ok(profile(caller));
            case "Category/All":
            case "News/Category/All":
            case "News/ByCategory":
            case "News/Details":
                if (caller == null) {
                    return new Reply(401, new JsonObject());
                }
                return news(call, body, headers.getOrDefault("language", "ar"));
            default:
                return new Reply(404, new JsonObject());
        }
    }

    private Reply signIn(JsonObject body) {
        int type = body.get("Type").getAsInt();
        String identity = string(body, "Identity");
        Member member = byIdentity(identity);
        if (type == 1) {
            if (member == null || !string(body, "Privatekey").equals(member.password)) {
                return status(0, "The phone, email or password is not correct", null);
            }
            if (!member.verified) {
                JsonObject data = new JsonObject();
                data.addProperty("Guid", member.guid);
                data.addProperty("ProfileGuid", member.profileGuid);
                return status(member.tag("MOBILE") == null ? 101 : 102, "Please verify your account", data);
            }
            return ok(session(member));
        }
        // Facebook (2) and Google (3): the provider's token is taken as proof of the account.
        if (string(body, "Privatekey").isEmpty()) {
            return status(0, "The sign-in was refused", null);
        }
        if (member == null) {
            member = new Member();
            member.identity = identity;
            member.type = type;
            member.verified = true;
            members.add(member);
        }
        return ok(session(member));
    }

    private Reply signUp(JsonObject profile) {
        String identity = string(profile, "Identity");
        if (byIdentity(identity) != null) {
            return status(0, "An account already has this phone", null);
        }
        Member member = new Member();
        member.identity = identity;
        member.password = string(profile, "Privatekey");
        member.type = 1;
        member.countryIso = string(profile, "CountryISO");
        member.profile = profile.getAsJsonArray("Profile");
        members.add(member);
        issueCode(member);
        JsonObject data = new JsonObject();
        data.addProperty("Guid", member.guid);
        data.addProperty("Identity", member.identity);
        data.addProperty("ProfileGuid", member.profileGuid);
        return ok(data);
    }

    private Reply updateProfile(Member member, JsonObject update) {
        if (!member.profileGuid.equals(string(update, "Guid"))) {
            return status(0, "No such profile", false);
        }
        String oldMobile = member.tag("MOBILE");
        if (update.has("CountryISO")) {
            member.countryIso = string(update, "CountryISO");
        }
        member.profile = update.getAsJsonArray("Profile");
        String mobile = digits(member.tag("MOBILE"));
        if (mobile != null && !mobile.equals(digits(oldMobile))) {
            // A new phone must be verified before it counts.
            if (member.type == 1) {
                member.identity = mobile;
            }
            member.verified = member.type != 1;
            issueCode(member);
            return status(102, "Please verify your new phone", false);
        }
        return ok(new JsonPrimitive(true));
    }

    private JsonObject profile(Member member) {
        JsonObject data = new JsonObject();
        data.addProperty("Guid", member.profileGuid);
        data.add("Profile", member.profile);
        data.addProperty("CountryISO", member.countryIso);
        return data;
    }

    private JsonObject session(Member member) {
        long now = System.currentTimeMillis() / 1000;
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new Token(member, now + accessTokenTtl));
        refreshTokens.put(refresh, new Token(member, now + refreshTokenTtl));
        JsonObject data = new JsonObject();
        data.addProperty("TokenType", "bearer");
        data.addProperty("Guid", member.guid);
        data.addProperty("ProfileGuid", member.profileGuid);
        data.addProperty("AccessToken", access);
        data.addProperty("AccessTokenTTL", accessTokenTtl);
        data.addProperty("RefreshToken", refresh);
        data.addProperty("RefreshTokenTTL", refreshTokenTtl);
        JsonObject claims = new JsonObject();
        claims.addProperty("HasMobileNumber", member.tag("MOBILE") == null && member.type != 0 ? "0" : "1");
        claims.addProperty("IsPremiumUser", "0");
        data.add("Claims", claims);
        return data;
    }

    private void issueCode(Member member) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        lastCode.put(member.guid, code);
        System.out.println("BACKEND SMS to " + member.identity + ": your code is " + code);
    }

    private Member byGuid(String guid) {
        return members.stream().filter(m -> m.guid.equals(guid)).findFirst().orElse(null);
    }

    private Member byIdentity(String identity) {
        return members.stream().filter(m -> identity.equals(m.identity) || identity.equals(m.tag("EMAIL_PERSONAL"))
                        || m.type == 1 && !identity.contains("@") && digits(identity).equals(digits(m.identity)))
                .findFirst().orElse(null);
    }

    // News

    private Reply news(String call, JsonObject body, String language) {
        String tag = body.has("CategoryTags") && body.getAsJsonArray("CategoryTags").size() > 0
                ? body.getAsJsonArray("CategoryTags").get(0).getAsString() : null;
        switch (call) {
            case "Category/All": {
                JsonArray all = new JsonArray();
                for (JsonElement category : categories) {
                    all.add(category(category.getAsJsonObject(), language, 0));
                }
                JsonObject data = new JsonObject();
                data.add("Categories", all);
                return ok(data);
            }
            case "News/Category/All": {
                JsonObject category = findCategory(tag);
                if (category == null) {
                    return status(0, "No such category", null);
                }
                JsonObject answer = category(category, language, 0);
                int pageSize = body.has("PageSize") ? body.get("PageSize").getAsInt() : 2;
                List<JsonObject> featured = newsOf(category, true);
                JsonArray headline = new JsonArray();
                if (!featured.isEmpty()) {
                    headline.add(featured.get(0));
                }
                answer.add("News", headline);
                JsonArray children = new JsonArray();
                for (JsonElement child : answer.getAsJsonArray("Children")) {
                    JsonObject section = child.getAsJsonObject();
                    JsonArray items = new JsonArray();
                    for (JsonObject item : newsOf(findCategory(section.get("Tag").getAsString()), false)) {
                        if (items.size() < pageSize && (featured.isEmpty() || !item.get("Guid").equals(featured.get(0).get("Guid")))) {
                            items.add(item);
                        }
                    }
                    section.add("News", items);
                    children.add(section);
                }
                answer.add("Children", children);
                JsonObject data = new JsonObject();
                JsonArray list = new JsonArray();
                list.add(answer);
                data.add("Categories", list);
                return ok(data);
            }
            case "News/ByCategory": {
                JsonObject category = findCategory(tag);
                List<JsonObject> items = category == null ? new ArrayList<>() : newsOf(category, false);
                int pageSize = body.get("PageSize").getAsInt();
                int from = Math.max(0, body.get("PageIndex").getAsInt() - 1) * pageSize;
                JsonArray page = new JsonArray();
                for (int i = from; i < Math.min(items.size(), from + pageSize); i++) {
                    page.add(items.get(i));
                }
                JsonObject data = new JsonObject();
                data.addProperty("TotalCount", items.size());
                data.addProperty("IsPremiumUser", false);
                data.add("News", page);
                return ok(data);
            }
            default: {
                for (JsonElement item : news) {
                    if (item.getAsJsonObject().get("Guid").getAsString().equals(string(body, "NewsGuid"))) {
                        return ok(newsItem(item.getAsJsonObject()));
                    }
                }
                return status(0, "No such news", null);
            }
        }
    }

    private JsonObject findCategory(String tag) {
        for (JsonElement category : categories) {
            if (category.getAsJsonObject().get("Tag").getAsString().equals(tag)) {
                return category.getAsJsonObject();
            }
            for (JsonElement child : category.getAsJsonObject().getAsJsonArray("Children")) {
                if (child.getAsJsonObject().get("Tag").getAsString().equals(tag)) {
                    return child.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject category(JsonObject source, String language, int depth) {
        JsonObject category = new JsonObject();
        category.addProperty("Tag", source.get("Tag").getAsString());
        category.addProperty("Guid", source.get("Guid").getAsString());
        JsonObject details = new JsonObject();
        JsonObject names = source.getAsJsonObject("Name");
        details.addProperty("Name", (names.has(language) ? names.get(language) : names.get("en")).getAsString());
        details.addProperty("LanguageCode", language);
        JsonArray detailList = new JsonArray();
        detailList.add(details);
        category.add("Details", detailList);
        category.add("News", new JsonArray());
        JsonArray children = new JsonArray();
        if (depth == 0 && source.has("Children")) {
            for (JsonElement child : source.getAsJsonArray("Children")) {
                children.add(category(child.getAsJsonObject(), language, 1));
            }
        }
        category.add("Children", children);
        return category;
    }

    /** The news of a category and of its sub-categories, newest first. */
    private List<JsonObject> newsOf(JsonObject category, boolean featuredOnly) {
        List<String> tags = new ArrayList<>();
        tags.add(category.get("Tag").getAsString());
        if (category.has("Children")) {
            for (JsonElement child : category.getAsJsonArray("Children")) {
                tags.add(child.getAsJsonObject().get("Tag").getAsString());
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : news) {
            JsonObject source = item.getAsJsonObject();
            if (tags.contains(source.get("Category").getAsString())
                    && (!featuredOnly || source.get("Featured").getAsBoolean())) {
                items.add(newsItem(source));
            }
        }
        items.sort((a, b) -> Long.compare(b.get("Date").getAsLong(), a.get("Date").getAsLong()));
        return items;
    }

    private JsonObject newsItem(JsonObject source) {
        JsonObject item = new JsonObject();
        item.addProperty("Guid", source.get("Guid").getAsString());
        item.addProperty("Date", System.currentTimeMillis() / 1000 - source.get("AgeMinutes").getAsLong() * 60);
        item.addProperty("Active", true);
        item.addProperty("Featured", source.get("Featured").getAsBoolean());
        JsonObject author = new JsonObject();
        author.addProperty("Guid", UUID.nameUUIDFromBytes(source.get("Source").getAsString().getBytes()).toString());
        JsonArray authorDetails = new JsonArray();
        JsonObject authorName = new JsonObject();
        authorName.addProperty("Name", source.get("Source").getAsString());
        authorDetails.add(authorName);
        author.add("Details", authorDetails);
        item.add("Author", author);
        JsonObject details = new JsonObject();
        details.addProperty("Title", source.get("Title").getAsString());
        details.addProperty("ShortDescription", source.get("Summary").getAsString());
        details.addProperty("HtmlDescription", source.get("Body").getAsString());
        details.addProperty("SharingString", source.get("Title").getAsString() + " " + url() + "share/" + source.get("Guid").getAsString());
        details.add("Media", media(source.getAsJsonObject("Media")));
        JsonArray gallery = new JsonArray();
        if (source.has("Gallery")) {
            for (JsonElement media : source.getAsJsonArray("Gallery")) {
                gallery.add(media(media.getAsJsonObject()));
            }
        }
        details.add("Gallery", gallery);
        JsonArray detailList = new JsonArray();
        detailList.add(details);
        item.add("Details", detailList);
        return item;
    }

    /** A media entry with its file names turned into addresses on this server. */
    private JsonObject media(JsonObject source) {
        JsonObject media = source.deepCopy();
        for (String key : new String[]{"Url", "Thumbnail"}) {
            if (media.has(key)) {
                media.addProperty(key, "http://127.0.0.1:" + getPort() + "/media/" + media.get(key).getAsString());
            }
        }
        media.addProperty("Type", String.valueOf(media.get("TypeValue").getAsInt()));
        media.addProperty("Guid", UUID.nameUUIDFromBytes(media.get("Url").getAsString().getBytes()).toString());
        return media;
    }

    /** A phone number as its digits alone, however it was typed. */
    private static String digits(String phone) {
        return phone == null ? null : phone.replaceAll("\\D", "");
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static Reply ok(JsonElement data) {
        return status(1, "", data);
    }

    private static Reply status(int status, String message, Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Status", status);
        answer.addProperty("Message", message);
        answer.add("Data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return new Reply(200, answer);
    }
}
