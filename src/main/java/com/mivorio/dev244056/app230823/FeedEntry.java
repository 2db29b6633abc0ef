/*
 * Collects the fields of one feed entry as parse handlers pass values in by name through setField;
 * ItemSaver then reads the fields directly to build a row. reset clears the per-entry fields at
 * each new entry, while the feed xml base, channel image, resolver and channel id carry over
 * across entries. extractThumbnail fills an empty thumbnail from the first img in some HTML.
 */
package com.mivorio.dev244056.app230823;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Holds the fields of the feed entry currently being parsed.
 *
 */
public final class FeedEntry {
	  FeedEntry(final ContentResolver cr, long channelId, boolean fallbackThumbAllowed) {
			this.fallbackThumbAllowed = fallbackThumbAllowed;
		  resolver = cr;
		  	this.channelId = channelId;
		  	// defaultDate must be set before reset, because reset copies it into pubDate.
		  	// ItemSaver later treats a pubDate still equal to defaultDate as no date given.
		  	defaultDate = DateUtils.currentDate();

			reset();
			// The feed xml base and channel image are set only here and by setField, never by
			// reset, so they persist from entry to entry.
			feedXmlBase = "";
			channelImage = "";
	  }
	ContentResolver resolver;
  String title; 
  String link;
  String mediaLink;
  String description;
  String content;
  boolean fallbackThumbAllowed;
  String thumbnail;
  String pubDate;
  String updated;
  String defaultDate;
  
  long channelId;
  String encoded;
  String channelImage;
  
  private String xmlBase;
  private String feedXmlBase;
  boolean valid;
  boolean hasDate;
  public final void reset() {
	  title = ""; 
	  link = "";
	  mediaLink = "";
	  thumbnail = "";
	  description = "";
	  content = "";
	  pubDate = defaultDate;
	  updated = "";
	  encoded = "";
	  xmlBase = "";
	  valid = true;
	  hasDate = false;
  }
  
  /**
   * Adds the given value to the given field.
   *
   */
  public final void setField(final String field, final String value) {
      // Field names are compared with ==, so only the same String instance matches, as another
      // literal of the same text does. A name matching no branch is ignored.
      if (field == "title") {
          this.title = value; 
      }
      else if (field == "link") {
          String newValue = value;
          if (newValue.startsWith("/"))
          {
        	  newValue = newValue.substring(1);
          }
    	  if (newValue != null) {
    		  if (!xmlBase.equals("") && newValue.indexOf("://") == -1) link = xmlBase + "/" + newValue;
    		  else link = newValue;
    	  }
          link = link.replaceAll("\0", "");
          link = link.trim();
      }
      else if (field == "media_link") {
          String newValue = value;
          if (newValue.startsWith("/"))
          {
        	  newValue = newValue.substring(1);
          }
    	  if (newValue != null) {
    		  if (!xmlBase.equals("") && newValue.indexOf("://") == -1) mediaLink = xmlBase + "/" + newValue;
    		  else mediaLink = newValue;
    	  }
    	  mediaLink = mediaLink.replaceAll("\0", "");
      }
      else if (field == "description") {
    	  // Repeated values are joined with one space, e.g. Hello then world give "Hello world".
    	  if (!description.equals("")) description += " "; description += value;
      }
      else if (field == "content") {
    	  if (!content.equals("")) content += " "; content += value;
      }
      else if (field == "pubdate") {
    	 // This hasDate is provisional; ItemSaver recomputes it from pubDate and updated before
    	 // saving.
    	 hasDate = true;
    		  pubDate = DateUtils.parse(value);
      }
      else if (field == "updated") {
    	  hasDate = true;
    		  updated = DateUtils.parse(value);
      }
      else if (field == "thumb") {
    	  thumbnail = value;
      }
      else if (field == "encoded") {
    	  encoded = value;
      }
	  else if (field == "xmlbase") {
		  //set entry xml base path
		  
		  String newValue = value;
		  if (newValue.startsWith("/"))
		  {
			  newValue = newValue.substring(1);
		  }
		  if (newValue.endsWith("/"))
		  {
			  newValue = newValue.substring(0, (newValue.length() - 1));
		  }
		  if (xmlBase.equals("")) {
			  if (!feedXmlBase.equals("")) {
				  xmlBase = feedXmlBase + "/" + newValue;
			  }
			  else {
				  xmlBase = newValue;
			  }
		  }
		  else {
			  xmlBase = xmlBase + "/" + newValue;
		  }
	  }
	  else if (field == "feed_xmlbase") {
		  //set feed xml base (all other xml bases are joined to it)

		  String newValue = value;
		  int lastSlash = newValue.lastIndexOf("/");
		  // A slash of the scheme's "//" ends no folder, so a bare host stays whole.
		  if (lastSlash != -1 && !newValue.startsWith("//", lastSlash - 1) && newValue.indexOf(".", lastSlash) != -1) {
			  newValue = newValue.substring(0, lastSlash);
		  }
		  if (newValue.endsWith("/"))
		  {
			  newValue = newValue.substring(0, (newValue.length() - 1));
		  }
		  this.feedXmlBase = newValue;
	  }
	  else if (field == "channel_image") {
		  //set image for channel

		  this.channelImage = value;
	  }
  }

  /**
   * Only fills an empty thumbnail, taking the src of the first img in content. It returns true
   * only when this call leaves a non-empty thumbnail, and false when one was already set, so
   * callers can chain attempts.
   */
  final boolean extractThumbnail(String content) {
	  //this method extracts thumbnail info. from the given content
	  if ((thumbnail == null || thumbnail.equals(""))) {
			Document doc = Jsoup.parse(content);
			if(doc == null)
			{
				doc=Jsoup.parseBodyFragment(content);
			}
			if (doc != null) {
			    Elements imgMatches = doc.select("img");
			    Element firstImg = imgMatches.first();
			    if(firstImg != null)
			    {
			    	thumbnail = firstImg.attr("src");
			    }
			}
			if(thumbnail != null && !thumbnail.equals("")) return true;
			else return false;
	  }
      return false;
  }

}
