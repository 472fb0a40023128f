// Part of the billing stand-ins (Play Billing, OneStore IAP, Samsung IAP), which answer unpaid:
// the product catalog they share, read from catalog.tsv (id, title, description, price in won),
// and the set of owned product ids. Only tests add ownership; no purchase flow ever does.
package billingstandin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class StoreCatalog {

    /** One catalog row. */
    public record Product(String id, String title, String description, int price) {
        /** The price as a store shows it, e.g. "\u20A91,200". */
        public String wonPrice() {
            return "\u20A9" + String.format(Locale.US, "%,d", price);
        }
    }

    private static final Map<String, Product> CATALOG = load();
    private static final Set<String> OWNED = new LinkedHashSet<>();

    private StoreCatalog() {
    }

    /** The catalog rows of the given ids, in the order asked; unknown ids are skipped. */
    public static List<Product> products(Collection<String> ids) {
        List<Product> out = new ArrayList<>();
        for (String id : ids) {
            Product p = CATALOG.get(id);
            if (p != null) out.add(p);
        }
        return out;
    }

    /** The owned ids that are catalog products, in the order they were granted. */
    public static synchronized List<String> ownedIds() {
        List<String> out = new ArrayList<>();
        for (Product p : products(OWNED)) out.add(p.id());
        return out;
    }

    /** Marks one product id as owned. Only tests call this. */
    public static synchronized void grantForTest(String id) {
        OWNED.add(id);
    }

    public static synchronized void clearOwned() {
        OWNED.clear();
    }

    private static Map<String, Product> load() {
        Map<String, Product> rows = new LinkedHashMap<>();
        try (InputStream in = StoreCatalog.class.getResourceAsStream("catalog.tsv")) {
            if (in == null) throw new IllegalStateException("billingstandin/catalog.tsv is not on the class path");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            for (int n = 1; (line = reader.readLine()) != null; n++) {
                if (line.isBlank()) continue;
                String[] f = line.split("\t", -1);
                if (f.length != 4) throw new IllegalStateException("catalog.tsv line " + n + ": expected 4 columns");
                rows.put(f[0], new Product(f[0], f[1], f[2], Integer.parseInt(f[3].trim())));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read catalog.tsv", e);
        }
        return Collections.unmodifiableMap(rows);
    }
}
