#!/usr/bin/env python3
"""Builds a catalog zip from the catalog SQL: catalog.py SQL_FILE OUT_ZIP [CATALOG_VERSION]

The zip holds one entry, the SQLite database, as Sync.decompress reads it (first entry only).
With CATALOG_VERSION, meta.catalog_version is set to it (the stub server serves the version its
config.json gives). Run by build/android.sh (target/generated-assets/mdb.sqlite.zip) and by stubs/server.
"""
import os, sqlite3, sys, tempfile, zipfile

sql_file, out_zip = sys.argv[1], sys.argv[2]
with tempfile.TemporaryDirectory() as tmp:
    db_file = os.path.join(tmp, 'mdb.sqlite')
    db = sqlite3.connect(db_file)
    with open(sql_file, encoding='utf-8') as f:
        db.executescript(f.read())
    if len(sys.argv) > 3:
        db.execute('UPDATE meta SET catalog_version = ?', (int(sys.argv[3]),))
    db.commit()
    db.close()
    os.makedirs(os.path.dirname(os.path.abspath(out_zip)), exist_ok=True)
    with zipfile.ZipFile(out_zip + '.tmp', 'w', zipfile.ZIP_DEFLATED) as z:
        z.write(db_file, 'mdb.sqlite')
    os.replace(out_zip + '.tmp', out_zip)
