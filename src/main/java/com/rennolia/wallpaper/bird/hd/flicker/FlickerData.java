package com.rennolia.wallpaper.bird.hd.flicker;

/**
 * One photo of a search reply; a field stays null when the reply had no value for it.
 */
public class FlickerData {

	private String owner;
	private String id;
	private String server;
	private String secret;
	private String farm;

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}

	public String getFarm() {
		return farm;
	}

	public void setFarm(String farm) {
		this.farm = farm;
	}

}
