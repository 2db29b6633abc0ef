/*
 * Saves each parsed item. At an item's start tag it clears the shared FeedEntry. At the end tag,
 * if the entry is valid, it fills gaps from other fields, builds a ContentValues row and inserts
 * it through the entry's resolver. It then writes a downloaded thumbnail as JPEG to the new row's
 * URI; the image is probed for its size, then fetched again and decoded down-sampled.
 */
package com.mivorio.dev244056.app230823;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

final class ItemSaver extends com.a.a.a.a {

  ItemSaver(final FeedRules feedRules, com.a.a.a.c type, String path,
      String... attributeNames) {
    super(type, path, attributeNames);
    owner = feedRules;
  }

  final FeedRules owner;

@Override
public final void a(final boolean isStartTag, final Object data) {
FeedEntry feedEntry = (FeedEntry) data;
if (isStartTag) {
	feedEntry.reset();		
}
else if (feedEntry.valid) {
  ContentValues values = new ContentValues();
  // Encoded text stands in for an empty description or content.
  if ((feedEntry.description == null || feedEntry.description.equals("")) && (feedEntry.encoded != null && !feedEntry.encoded.equals(""))) {
	  feedEntry.description = feedEntry.encoded;
  }
  if ((feedEntry.content == null || feedEntry.content.equals("")) && (feedEntry.encoded != null && !feedEntry.encoded.equals(""))) {
	  feedEntry.content = feedEntry.encoded;
  }
  // A pubDate still equal to defaultDate means no pubdate was parsed. updated then stands in, and
  // hasDate records whether any real date was found.
  if (feedEntry.pubDate.equals(feedEntry.defaultDate)) {
	  if (feedEntry.updated == null || feedEntry.updated.equals("")) {
		  feedEntry.hasDate = false;
	  }
	  else {
		  feedEntry.pubDate = feedEntry.updated;
		  feedEntry.hasDate = true;
	  }
  }
  else feedEntry.hasDate = true;
  // The thumbnail falls back in order: first img in the description, then the content, then the
  // encoded text, and last the channel image.
  if (feedEntry.fallbackThumbAllowed && (feedEntry.thumbnail == null || feedEntry.thumbnail.equals(""))) {
	  if (!feedEntry.extractThumbnail(feedEntry.description)) {
		if (!feedEntry.extractThumbnail(feedEntry.content)){
			if(!feedEntry.extractThumbnail(feedEntry.encoded)) {
				// no image in the entry text; fall back to the channel image
				feedEntry.thumbnail =  feedEntry.channelImage;
			}
		}
	  }
  }
  values.put("title", feedEntry.title);
  values.put("link", feedEntry.link);
  values.put("media_link", feedEntry.mediaLink);
  values.put("description", feedEntry.description);
  values.put("content", feedEntry.content);
  values.put("channel_id", feedEntry.channelId);

  values.put("pubdate", feedEntry.pubDate);
  values.put("updated", feedEntry.updated);
  values.put("thumb", feedEntry.thumbnail);
  String text = feedEntry.description;
  String content = feedEntry.content;
  
  // The summary is the plain text of the description, or of the content when the description is
  // empty, cut to its first 300 characters.
  if(text == null || text.equals(""))
  {
	  text = content;
  }
  Document doc = Jsoup.parse(text);
  if(doc == null) {
	  doc = Jsoup.parseBodyFragment(text);  
  }
  if(doc != null) {
	  text = doc.body().text();
  }
  if(text.length() > 300)
  {
    text = text.substring(0, 300);
  }
  values.put("summary", text);
  values.put("has_date", feedEntry.hasDate);
  boolean bitMapExists = false;
  Bitmap thumb = null;
  if (feedEntry.thumbnail != null && !feedEntry.thumbnail.equals("")) {
  try {
	    // The first decode only reads the size and consumes the stream, so the URL is opened a
	    // second time for the real decode.
	    InputStream inStream = new URL(feedEntry.thumbnail).openStream();
        BufferedInputStream in = new BufferedInputStream(inStream, 1024 * 4);

        // first pass only reads the image size
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new ProbeInputStream(in),
        	null, options);

        // A size of -1 means the bounds could not be read. options then become null, and the
        // second decode runs with defaults at full size.
        if (options.outWidth != -1 && options.outHeight != -1) {
        	final boolean preferHeight;
        	preferHeight = Math.abs(options.outHeight - 100) >=
                         Math.abs(options.outWidth - 100);

        	// large images are sampled down by a power of two towards about 100 pixels
        	if (options.outHeight * options.outWidth >= 200 * 200) {
        		// Example: a 1000x400 image is further from 100 in width (900 against 300), so
        		// 1000/100 = 10, floor(log2 10) = 3, sample size 8.
        		options.inSampleSize =
        			(int) Math.pow(2.0, Math.floor(Math.log(
        			preferHeight ? options.outHeight / 100 :
        			options.outWidth / 100) / Math.log(2.0)));
        	}
        	options.inJustDecodeBounds = false;
        } else 
        	options = null;

        in.close();
        if (inStream != null) inStream.close();
        inStream = new URL(feedEntry.thumbnail).openStream();
        in = new BufferedInputStream(inStream, 1024 * 4);
        thumb = BitmapFactory.decodeStream(new ProbeInputStream(in), null, options);
        // When decoding yields no bitmap, or anything throws, thumb is stored empty and no image
        // is written.
        if (thumb != null) bitMapExists = true;
        else {
        	values.put("thumb", "");
        }
		in.close();
		if (inStream != null) inStream.close();
		
	}
	catch (Exception e) {
		values.put("thumb", "");
	}
  }
  // The row is inserted whether or not a thumbnail was obtained. The image is written to the
  // inserted row's URI afterwards at JPEG quality 50, and exceptions there are dropped.
  Uri itemUri = feedEntry.resolver.insert(ItemsContract.CONTENT_URI, values);
  if (bitMapExists) {
	try {
		OutputStream out = feedEntry.resolver.openOutputStream(itemUri, "w");
		thumb.compress(Bitmap.CompressFormat.JPEG, 50, out);
		out.flush();
		out.close();
	} catch (Exception e) {
	}
  }
}
}
}
