/*
 * Minimal ORMLite record holding a generated id and a word; toString renders, for example, id=3
 * ,word=abc.
 */
package com.fenmelor.health.db.domain;

import com.j256.ormlite.field.DatabaseField;

public class WordData {
	
	@DatabaseField(generatedId = true)
	int id;
	
	@DatabaseField
	String word;
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("id=").append(id);
		sb.append(" ,word=").append(word);
		return sb.toString();
	}
	
}
