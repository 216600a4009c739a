// Stand-in for the app's backend (see ApiServer): items for sale, writing papers, music, the
// wallet and person codes.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class CatalogueApi {

    private final ApiServer server;
    private final Catalogue catalogue;

    CatalogueApi(ApiServer server) {
        this.server = server;
        this.catalogue = server.store.catalogue;
    }

    void register() {
        server.signedIn("GET", "item/type/{itemType}", r -> catalogue.items(r.path.get("itemType")));
        server.signedIn("GET", "writingPaper/list", r -> catalogue.papers(r.intParam("paperType", 1), server.url()));
        server.signedIn("GET", "musics", r -> catalogue.musics(r.intParam("page", 1), r.intParam("size", 10), server.url()));
        server.open("GET", "papers/{wid}.png", r -> new ApiServer.Raw(Catalogue.paperImage(r.path.get("wid")), "image/png"));
        server.open("GET", "music/{musicId}.wav", r -> new ApiServer.Raw(Catalogue.song(r.path.get("musicId")), "audio/wav"));
        server.signedIn("GET", "wallet", this::wallet);
        server.signedIn("POST", "litterset", this::newLetterSet);
        server.signedIn("GET", "littersets", this::letterSets);
    }

    private Object wallet(ApiServer.Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("money", String.format(Locale.ROOT, "%.2f", catalogue.balance(request.user)));
        data.put("userId", Integer.parseInt(request.user.id));
        return data;
    }

    private Object newLetterSet(ApiServer.Request request) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("letterSetId", catalogue.newLetterSet(request.user));
        data.put("userId", request.user.id);
        return data;
    }

    private Object letterSets(ApiServer.Request request) {
        List<Map<String, Object>> sets = new ArrayList<>();
        for (Object[] set : catalogue.letterSets(request.user)) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("letterSetId", set[0]);
            data.put("createTime", set[1]);
            sets.add(data);
        }
        return sets;
    }
}
