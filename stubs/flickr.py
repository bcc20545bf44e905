#!/usr/bin/env python3
"""Stand-in for Flickr's REST API, which can't be reached here; API's flickr.url points at it.

Run: python3 stubs/flickr.py PORT CATALOGUE
Answers flickr.photos.search and flickr.photos.getSizes on /services/rest/, by GET or POST,
computed from the catalogue: a JSON list of photos with id, owner, secret, server, farm, title,
tags, width and height.
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

# Labels scaled to their longest edge, smallest first; Square and Large Square are crops.
SQUARES = [("Square", 75), ("Large Square", 150)]
EDGES = [("Thumbnail", 100), ("Small", 240), ("Small 320", 320), ("Medium", 500),
         ("Medium 640", 640), ("Medium 800", 800), ("Large", 1024), ("Large 1600", 1600),
         ("Large 2048", 2048)]


def search(params, host):
    text = params.get("text", "").lower()
    found = [p for p in PHOTOS if text in (p["title"] + " " + p["tags"]).lower()]
    per_page, page = int(params.get("per_page", 100)), int(params.get("page", 1))
    photo = [{k: p[k] for k in ("id", "owner", "secret", "server", "farm", "title")}
             for p in found[(page - 1) * per_page:page * per_page]]
    return {"photos": {"page": page, "pages": -(-len(found) // per_page), "perpage": per_page,
                       "total": len(found), "photo": photo}, "stat": "ok"}


def get_sizes(params, host):
    photo = next((p for p in PHOTOS if p["id"] == params.get("photo_id")), None)
    if photo is None:
        return {"stat": "fail", "code": 1, "message": "Photo not found"}
    width, height = photo["width"], photo["height"]
    longest = max(width, height)
    sizes = [(label, edge, edge) for label, edge in SQUARES if edge < longest]
    sizes += [(label, round(width * edge / longest), round(height * edge / longest))
              for label, edge in EDGES if edge < longest]
    sizes.append(("Original", width, height))
    return {"sizes": {"size": [
        {"label": label, "width": w, "height": h,
         "source": "http://%s/photos/%s_%s.jpg" % (host, photo["id"], label.lower().replace(" ", "_"))}
        for label, w, h in sizes]}, "stat": "ok"}


METHODS = {"flickr.photos.search": search, "flickr.photos.getSizes": get_sizes}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path != "/services/rest/":
            self.send_error(404)
            return
        length = int(self.headers.get("Content-Length") or 0)
        params = dict(parse_qsl(url.query))
        params.update(parse_qsl(self.rfile.read(length).decode()))
        method = params.get("method")
        if "api_key" not in params:
            reply = {"stat": "fail", "code": 100, "message": "Invalid API Key (Key not found)"}
        elif method not in METHODS:
            reply = {"stat": "fail", "code": 112, "message": 'Method "%s" not found' % method}
        else:
            reply = METHODS[method](params, self.headers.get("Host"))
        body = json.dumps(reply)
        if params.get("nojsoncallback") != "1":
            body = "jsonFlickrApi(%s)" % body
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body.encode())))
        self.end_headers()
        self.wfile.write(body.encode())

    do_POST = do_GET


if __name__ == "__main__":
    with open(sys.argv[2]) as catalogue:
        PHOTOS = json.load(catalogue)
    ThreadingHTTPServer(("", int(sys.argv[1])), Handler).serve_forever()
