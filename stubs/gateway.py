#!/usr/bin/env python3
"""Gateway stand-in: a small HTTP server in place of the maker's CRM and sync gateway (the
crm.example, sync.example, share-service.example and cloud-functions.example URLs of the code),
which cannot be reached from here. Point the program at it with -Dgateway.url=http://localhost:PORT.

It does the gateway's work on its own SQLite file (DATA/gateway.db), making tables and columns as
the requests need them, and answers in JSON with SUCCESS (new id, row count or 1/0) and CONTENT:
  POST /crm/db/insert, /crm/db/update    table_name, columns, params (JSON) from MySQLUpdater
  POST /crm/db/get_row, /crm/db/get_all  query, args (JSON array) from MySQLQuery
  POST /crm/db/sql                       query: a raw statement
  POST /crm/derby/v01/req/save           a row pushed by Sync_Up (table_name, db_name, columns,
                                         params = its ID), kept in DATA/sync/<db_name>.db; refused
                                         for a company that is not registered in COMPANY
  POST /crm/data/insert, /crm/data/update  FSSave: JSON row / form fields with ID, table FS_DATA
  POST /crm/whatsapp/...                 share-message requests, recorded in SHARE_REQUESTS
  GET  /crm/backup/restore               backup-restore notice, recorded in BACKUP_NOTICES
  POST multipart/form-data, any path     FileUpload: the file goes to DATA/files/<company_id>/<fyear>/
Usage: python3 gateway.py [port] [data folder]   (defaults: 8765, stubs/data)
"""
import json
import os
import sqlite3
import sys
import time
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
DATA = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "data"))


def quote(name):
    return '"' + str(name).replace('"', '""') + '"'


def value(v):
    return json.dumps(v) if isinstance(v, (dict, list)) else v


def connect(path):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    db = sqlite3.connect(path, timeout=10, isolation_level=None)
    db.row_factory = sqlite3.Row
    return db


def ensure(db, table, columns):
    db.execute(f"CREATE TABLE IF NOT EXISTS {quote(table)} (ID INTEGER PRIMARY KEY AUTOINCREMENT)")
    have = {row[1].upper() for row in db.execute(f"PRAGMA table_info({quote(table)})")}
    for column in columns:
        if column.upper() not in have:
            db.execute(f"ALTER TABLE {quote(table)} ADD COLUMN {quote(column)}")
            have.add(column.upper())


def insert(db, table, row, replace=False):
    ensure(db, table, row)
    names = list(row)
    sql = (f"INSERT {'OR REPLACE ' if replace else ''}INTO {quote(table)} ({', '.join(map(quote, names))}) "
           f"VALUES ({', '.join('?' * len(names))})")
    return db.execute(sql, [value(row[n]) for n in names]).lastrowid


def update(db, table, columns, params):
    ensure(db, table, list(columns) + list(params))
    where = " AND ".join(f"{quote(p)} = ?" for p in params) or "1 = 1"
    sql = f"UPDATE {quote(table)} SET {', '.join(f'{quote(c)} = ?' for c in columns)} WHERE {where}"
    return db.execute(sql, [value(v) for v in list(columns.values()) + list(params.values())]).rowcount


def select(db, form):
    return [dict(row) for row in db.execute(form["query"], json.loads(form.get("args") or "[]"))]


def db_insert(db, form, path):
    return {"SUCCESS": insert(db, form["table_name"], json.loads(form["columns"]))}


def db_update(db, form, path):
    return {"SUCCESS": update(db, form["table_name"], json.loads(form["columns"]), json.loads(form.get("params") or "{}"))}


def get_row(db, form, path):
    rows = select(db, form)
    return {"SUCCESS": 1, "CONTENT": rows[0]} if rows else {"SUCCESS": 0}


def get_all(db, form, path):
    rows = select(db, form)
    return {"SUCCESS": len(rows), "CONTENT": rows}


def raw_sql(db, form, path):
    return {"SUCCESS": db.execute(form["query"], json.loads(form.get("args") or "[]")).rowcount}


def sync_save(db, form, path):
    company = form["db_name"].split("/")[0]
    if db.execute("SELECT COUNT(*) FROM COMPANY WHERE ID = ?", [int(company)]).fetchone()[0] == 0:
        return {"SUCCESS": 0, "ERROR": "company " + company + " is not registered"}
    row = json.loads(form["columns"])
    row["ID"] = int(form["params"])
    store = connect(os.path.join(DATA, "sync", form["db_name"] + ".db"))
    try:
        insert(store, form["table_name"], row, replace=True)
    finally:
        store.close()
    return {"SUCCESS": 1}


def fs_insert(db, form, path):
    return {"SUCCESS": insert(db, "FS_DATA", form)}


def fs_update(db, form, path):
    row_id = form.pop("ID")
    return {"SUCCESS": update(db, "FS_DATA", form, {"ID": int(row_id)})}


def share(db, form, path):
    return {"SUCCESS": insert(db, "SHARE_REQUESTS", dict(form, PATH=path, CREATE_ON=int(time.time() * 1000)))}


def restore_notice(db, form, path):
    return {"SUCCESS": insert(db, "BACKUP_NOTICES", {"PATH": path, "CREATE_ON": int(time.time() * 1000)})}


def upload(db, form, path):
    folder = os.path.join(DATA, "files", form.get("company_id", "0"), form.get("fyear", ""))
    os.makedirs(folder, exist_ok=True)
    name, data = form.pop("file")
    stored = os.path.join(folder, os.path.basename(name))
    with open(stored, "wb") as out:
        out.write(data)
    row = dict(form, PATH=path, FILE_NAME=name, STORED_AS=stored, SIZE=len(data), CREATE_ON=int(time.time() * 1000))
    return {"SUCCESS": insert(db, "UPLOADS", row)}


ROUTES = {"/crm/db/insert": db_insert, "/crm/db/update": db_update, "/crm/db/get_row": get_row,
          "/crm/db/get_all": get_all, "/crm/db/sql": raw_sql, "/crm/derby/v01/req/save": sync_save,
          "/crm/data/insert": fs_insert, "/crm/data/update": fs_update}


class Gateway(BaseHTTPRequestHandler):

    def do_HEAD(self):
        self.reply(404, {"SUCCESS": 0, "ERROR": "not found"})

    def do_GET(self):
        path = urlparse(self.path).path
        self.answer(restore_notice if path == "/crm/backup/restore" else None, {}, path)

    def do_POST(self):
        path = urlparse(self.path).path
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        kind = self.headers.get("Content-Type", "")
        if kind.startswith("multipart/form-data"):
            form, handler = self.multipart(kind, body), upload
        elif kind.startswith("application/json"):
            form = json.loads(body or b"{}")
            handler = share if path.startswith("/crm/whatsapp/") else ROUTES.get(path)
        else:
            form = {k: v[0] for k, v in parse_qs(body.decode(), keep_blank_values=True).items()}
            handler = ROUTES.get(path)
        self.answer(handler, form, path)

    @staticmethod
    def multipart(kind, body):
        message = BytesParser(policy=HTTP).parsebytes(b"Content-Type: " + kind.encode() + b"\r\n\r\n" + body)
        form = {}
        for part in message.iter_parts():
            name = part.get_param("name", header="content-disposition")
            data = part.get_payload(decode=True)
            form[name] = (part.get_filename(), data) if part.get_filename() else data.decode()
        return form

    def answer(self, handler, form, path):
        if handler is None:
            return self.reply(404, {"SUCCESS": 0, "ERROR": "not found: " + path})
        db = connect(os.path.join(DATA, "gateway.db"))
        try:
            self.reply(200, handler(db, form, path))
        except (sqlite3.Error, KeyError, ValueError) as ex:
            self.reply(500, {"SUCCESS": 0, "ERROR": str(ex)})
        finally:
            db.close()

    def reply(self, status, answer):
        data = json.dumps(answer).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(data)


if __name__ == "__main__":
    os.makedirs(DATA, exist_ok=True)
    print(f"gateway stand-in on http://127.0.0.1:{PORT}, data in {DATA}", flush=True)
    ThreadingHTTPServer(("127.0.0.1", PORT), Gateway).serve_forever()
