package com.cq1080.newsapp.bean;

import java.util.List;

/**
 * 版本信息; version is an integer as text (e.g. "9"), name e.g. "1.9".
 */
public class Version {

    /**
     * Compare as integers: as text, "10" sorts before "9".
     */
    private String version;
    private String name;
    private String url;
    private List<String> description;

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getDescription() {
        return description;
    }

    /**
     * Number of description lines.
     */
    public int getSize() {
        // A null description counts as zero lines.
        return description == null ? 0 : description.size();
    }
}
