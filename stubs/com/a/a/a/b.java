/*
 * Stand-in for the parser of the obfuscated path-based XML parser library the app was built with.
 * No registry serves that jar, so this small replacement is written from its callers.
 */
package com.a.a.a;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a document with Android's namespace-aware XmlPullParser and calls the rules whose path an
 * element has. A path joins the names of the element and its ancestors with "/", each written
 * "[namespaceURI]localName" when it has a namespace.
 */
public class b {
  private final List<a> rules;

  public b(List<a> rules) {
    this.rules = rules;
  }

  /**
   * Parses in, passing data to every rule call. At an element's start: tag rules, then attribute
   * rules; at its end: character rules, then tag rules. Malformed XML throws.
   */
  public void a(InputStream in, Object data) throws XmlPullParserException, IOException {
    XmlPullParser parser = Xml.newPullParser();
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
    parser.setInput(in, null);
    ArrayDeque<String> paths = new ArrayDeque<String>();
    ArrayDeque<StringBuilder> texts = new ArrayDeque<StringBuilder>();
    for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
      if (event == XmlPullParser.START_TAG) {
        String path = (paths.isEmpty() ? "" : paths.peek()) + "/"
            + name(parser.getNamespace(), parser.getName());
        paths.push(path);
        texts.push(new StringBuilder());
        for (a rule : rules) {
          if (rule.type == c.TAG && rule.path.equals(path)) {
            rule.a(true, data);
          }
        }
        for (a rule : rules) {
          if (rule.type == c.ATTRIBUTE && rule.path.equals(path)) {
            attributes(parser, rule, data);
          }
        }
      } else if (event == XmlPullParser.TEXT && !texts.isEmpty()) {
        texts.peek().append(parser.getText());
      } else if (event == XmlPullParser.END_TAG) {
        String path = paths.pop();
        String text = texts.pop().toString();
        for (a rule : rules) {
          if (rule.type == c.CHARACTERS && rule.path.equals(path)) {
            rule.a(text, data);
          }
        }
        for (a rule : rules) {
          if (rule.type == c.TAG && rule.path.equals(path)) {
            rule.a(false, data);
          }
        }
      }
    }
  }

  /**
   * Calls rule with each of its attribute names, in its order: the element's value, or null where
   * the element has none, so a rule never keeps an earlier element's value.
   */
  private static void attributes(XmlPullParser parser, a rule, Object data) {
    for (int i = 0; i < rule.attributeNames.length; i++) {
      String value = null;
      for (int j = 0; j < parser.getAttributeCount(); j++) {
        if (rule.attributeNames[i].equals(
            name(parser.getAttributeNamespace(j), parser.getAttributeName(j)))) {
          value = parser.getAttributeValue(j);
        }
      }
      rule.a(i, value, data);
    }
  }

  private static String name(String namespace, String localName) {
    return (namespace == null || namespace.length() == 0)
        ? localName : "[" + namespace + "]" + localName;
  }
}
