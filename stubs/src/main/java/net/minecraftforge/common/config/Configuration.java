/* Stand-in for Forge (Minecraft 1.7.10): only what the mod calls, doing plainly what its name says. */
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A config file of categories, each a block "name { ... }" of lines "T:key=value" (B boolean,
 * I integer) with "#" comments. The file is read when the object is made; a value asked for that
 * the file lacks takes its default and marks the configuration changed, so save() writes it.
 */
public class Configuration {
	/**
	 * Values are stored as strings under keys "T:name" in per-category maps; getInt falls back to
	 * the default on unparsable text and clamps to the range, and comments stay in memory until
	 * save() writes them.
	 */
	public static final String CATEGORY_GENERAL = "general";

	private final File file;
	private final Map<String, Map<String, String>> values = new LinkedHashMap<String, Map<String, String>>();
	private final Map<String, String> comments = new LinkedHashMap<String, String>();
	private boolean changed;

	public Configuration(File file) {
		this.file = file;
		load();
	}

	public void load() {
		values.clear();
		if (!file.exists()) {
			return;
		}
		try {
			Map<String, String> category = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.endsWith("{")) {
					category = category(line.substring(0, line.length() - 1).trim());
				} else if (line.equals("}")) {
					category = null;
				} else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.contains("=")) {
					category.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1).trim());
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot read " + file, e);
		}
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		return Boolean.parseBoolean(get(name, category, "B", String.valueOf(defaultValue), comment));
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		int value;
		try {
			value = Integer.parseInt(get(name, category, "I", String.valueOf(defaultValue), comment));
		} catch (NumberFormatException e) {
			value = defaultValue;
		}
		return Math.max(minValue, Math.min(maxValue, value));
	}

	private String get(String name, String category, String type, String defaultValue, String comment) {
		comments.put(category + "." + name, comment);
		Map<String, String> entries = category(category);
		if (!entries.containsKey(type + ":" + name)) {
			entries.put(type + ":" + name, defaultValue);
			changed = true;
		}
		return entries.get(type + ":" + name);
	}

	private Map<String, String> category(String name) {
		if (!values.containsKey(name)) {
			values.put(name, new LinkedHashMap<String, String>());
		}
		return values.get(name);
	}

	public boolean hasChanged() {
		return changed;
	}

	public void save() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
			out.println("# Configuration file");
			for (Map.Entry<String, Map<String, String>> category : values.entrySet()) {
				out.println();
				out.println(category.getKey() + " {");
				for (Map.Entry<String, String> entry : category.getValue().entrySet()) {
					String comment = comments.get(category.getKey() + "." + entry.getKey().substring(2));
					if (comment != null) {
						out.println("    # " + comment);
					}
					out.println("    " + entry.getKey() + "=" + entry.getValue());
				}
				out.println("}");
			}
		} catch (IOException e) {
			throw new RuntimeException("Cannot write " + file, e);
		}
		changed = false;
	}
}
