package com.mivorio.dev244056.app230823;

final class TextHandler extends com.a.a.a.a {

	TextHandler(com.a.a.a.c type, String path, String[] attributeNames,
			String field) {
		super(type, path, attributeNames);
		this.field = field;
	}

	final String field;

	/**
	 * Leading whitespace is stripped before the value is handed to the FeedEntry field named by field.
	 */
	@Override
	public final void a(final String value, final Object data) {
		((FeedEntry) data).setField(field, value.replaceAll("^\\s+", ""));
	}
}
