package com.mivorio.dev244056.app230823;

/**
 * Attributes come in the order url, format; only format 5 sets the media link, using the url read
 * before it.
 */
final class YoutubeMediaHandler extends com.a.a.a.a {
		  YoutubeMediaHandler(final ItemRules irules,
				      com.a.a.a.c endEventType, String path, String... parameters) {
				    super(endEventType, path, parameters);
				    owner = irules;
				  }

			@Override
			public final void a(final int attributeIndex, final String value,
			      final Object data) {
				FeedEntry entry = (FeedEntry)data;
			  switch (attributeIndex) {
			    case 0:
			      url = value;
			      break;
			    case 1:
			      format = value;
			      if (format != null && format.equals("5"))
			      entry.setField("media_link", url);
			      break;
			    default:
			      break;
			  }
			}

			private String url = "";
			private String format = "";

			final ItemRules owner;
			}
