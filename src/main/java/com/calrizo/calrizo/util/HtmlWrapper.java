/*
 * Turns an HTML fragment into a full page for web-view display. Relative links are made absolute
 * against a host built from the first stored file path's subdomain. The fragment is then wrapped
 * in a viewport-sized body with image and link styling.
 */
package com.calrizo.calrizo.util;

import com.calrizo.calrizo.data.query.RealmQueries;

public class HtmlWrapper {
    /**
     * Public and mutable; the value is read on each wrap call when the iframe tags are rewritten.
     */
    public static String iframeClassName = "custom_iframe";

    public static String wrap(String html) {

      //Make relative links absolute
      if(html.contains("<a href=\"../") && RealmQueries.getFirstFilePath() != null){
        // When getFirstFilePath returns null, both link rewrites are skipped and those links stay
        // relative.
        String baseUrl = "https://"+ RealmQueries.getFirstFilePath().getSubdomainName()+".portal.example";
        html = html.replace("<a href=\"../","<a href=\""+ baseUrl+"/");
      }

        //Make links to modules absolute
        if(html.contains("<a href=\"modules/") && RealmQueries.getFirstFilePath() != null){
            String baseUrl = "https://"+ RealmQueries.getFirstFilePath().getSubdomainName()+".portal.example";
            html = html.replaceAll("<a href=\"modules/","<a href=\""+ baseUrl+"/modules/");
        }

        // Every iframe gains the shared class name, protocol-relative sources get an http scheme,
        // and each inline style is prefixed with zero margin and padding, so style="color:red"
        // becomes style="margin:0; padding:0;color:red".
        return "<style>img{display: inline; height: auto; max-width: 100%;} a{word-break: break-word;}</style>"
                + "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "</head>"
                + "<body style=\"margin: 0; padding: 0; \">"
                + html
                .replaceAll("<iframe", "<iframe class=\"" + iframeClassName + "\"")
                .replaceAll("src=\"//www.", "src=\"http://www.")
                .replaceAll("src=\"//", "src=\"http://")
                .replaceAll("style=\"", "style=\"margin:0; padding:0;")
                + "</body></html>";
    }
}
