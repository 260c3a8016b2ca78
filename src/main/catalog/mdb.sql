-- The catalog: built by build/catalog.py into the bundled assets/mdb.sqlite.zip (Sync.getBundledCatalog)
-- and, with the version its config.json gives, into the zip that the stub server (stubs/server) serves.
-- Tables: the CREATE_TABLE strings of the *Const classes in org/valnoria/media/domain/catalog/** and of ItemType.
-- Media URLs point at the stub server's hosts (stubs/server/hosts); /img/<w>x<h>/ gives a PNG of that size,
-- /media/<name>.wav a short tone, /talk and /music a radio stream.
PRAGMA user_version = 2; -- DatabaseManager.CATALOG_VERSION

CREATE TABLE IF NOT EXISTS language (_id INTEGER NOT NULL PRIMARY KEY,name TEXT NOT NULL,lds_code TEXT NOT NULL,iso639_3 TEXT NOT NULL,bcp47 TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS meta (schema_version INTEGER NOT NULL PRIMARY KEY,catalog_version INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS root (_id INTEGER NOT NULL PRIMARY KEY,language_id INTEGER NOT NULL,type INTEGER,collection_id INTEGER NOT NULL,sort INTEGER NOT NULL);CREATE INDEX IF NOT EXISTS rootlanguage_id_IDX ON root (language_id);CREATE INDEX IF NOT EXISTS rootcollection_id_IDX ON root (collection_id);CREATE INDEX IF NOT EXISTS rootsort_IDX ON root (sort);
CREATE TABLE IF NOT EXISTS collection (_id INTEGER NOT NULL PRIMARY KEY,gid INTEGER NOT NULL,language_id INTEGER NOT NULL,title TEXT NOT NULL,subtitle TEXT,description TEXT,image_id INTEGER NOT NULL,sortable INTEGER DEFAULT 0 NOT NULL,item INTEGER DEFAULT 0 NOT NULL);CREATE INDEX IF NOT EXISTS collectiongid_IDX ON collection (gid);CREATE INDEX IF NOT EXISTS collectionlanguage_id_IDX ON collection (language_id);CREATE INDEX IF NOT EXISTS collectionimage_id_IDX ON collection (image_id);
CREATE TABLE IF NOT EXISTS collection_map (_id INTEGER PRIMARY KEY  AUTOINCREMENT,parent_collection INTEGER NOT NULL,child_collection INTEGER NOT NULL,sort INTEGER NOT NULL);CREATE INDEX IF NOT EXISTS collection_mapparent_collection_IDX ON collection_map (parent_collection);CREATE INDEX IF NOT EXISTS collection_mapchild_collection_IDX ON collection_map (child_collection);CREATE INDEX IF NOT EXISTS collection_mapsort_IDX ON collection_map (sort);
CREATE TABLE IF NOT EXISTS item (_id INTEGER NOT NULL PRIMARY KEY,gid INTEGER NOT NULL,type INTEGER,language_id INTEGER NOT NULL,title TEXT NOT NULL,subtitle TEXT,description TEXT,author TEXT,brightcove_id TEXT,youtube_url TEXT,alternate_url_1 TEXT,alternate_url_2 TEXT,share_url TEXT,live_stream_meta_url TEXT,image_id INTEGER NOT NULL,downloadable INTEGER DEFAULT 0 NOT NULL,duration null,store_id TEXT,event_timestamp INTEGER);CREATE INDEX IF NOT EXISTS itemgid_IDX ON item (gid);CREATE INDEX IF NOT EXISTS itemlanguage_id_IDX ON item (language_id);CREATE INDEX IF NOT EXISTS itemimage_id_IDX ON item (image_id);
CREATE TABLE IF NOT EXISTS item_collection_map (_id INTEGER PRIMARY KEY  AUTOINCREMENT,collection_id INTEGER NOT NULL,item_id INTEGER NOT NULL,sort INTEGER NOT NULL);CREATE INDEX IF NOT EXISTS item_collection_mapcollection_id_IDX ON item_collection_map (collection_id);CREATE INDEX IF NOT EXISTS item_collection_mapitem_id_IDX ON item_collection_map (item_id);CREATE INDEX IF NOT EXISTS item_collection_mapsort_IDX ON item_collection_map (sort);
CREATE TABLE IF NOT EXISTS image (_id INTEGER PRIMARY KEY  AUTOINCREMENT,image_id INTEGER NOT NULL,renditions TEXT NOT NULL);CREATE INDEX IF NOT EXISTS imageimage_id_IDX ON image (image_id);
CREATE TABLE IF NOT EXISTS feature (_id INTEGER PRIMARY KEY  AUTOINCREMENT,language_id INTEGER NOT NULL,collection_id INTEGER NOT NULL,item_id INTEGER NOT NULL,sort INTEGER NOT NULL);CREATE INDEX IF NOT EXISTS featurelanguage_id_IDX ON feature (language_id);CREATE INDEX IF NOT EXISTS featurecollection_id_IDX ON feature (collection_id);CREATE INDEX IF NOT EXISTS featureitem_id_IDX ON feature (item_id);CREATE INDEX IF NOT EXISTS featuresort_IDX ON feature (sort);
CREATE TABLE IF NOT EXISTS whitelist (_id INTEGER PRIMARY KEY  AUTOINCREMENT,domain TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS item_type (_id INTEGER PRIMARY KEY  AUTOINCREMENT,NAME TEXT NOT NULL,UNIQUE(NAME));INSERT INTO item_type (_id, NAME) VALUES (0, 'Unknown');INSERT INTO item_type (_id, NAME) VALUES (1, 'Audio');INSERT INTO item_type (_id, NAME) VALUES (2, 'Video');INSERT INTO item_type (_id, NAME) VALUES (3, 'Audio Live Stream');INSERT INTO item_type (_id, NAME) VALUES (4, 'Video Live Stream');INSERT INTO item_type (_id, NAME) VALUES (5, 'Text');INSERT INTO item_type (_id, NAME) VALUES (6, 'Image');INSERT INTO item_type (_id, NAME) VALUES (7, 'Event');INSERT INTO item_type (_id, NAME) VALUES (8, 'Product');INSERT INTO item_type (_id, NAME) VALUES (9, 'Settings');

INSERT INTO language VALUES (1, 'English', 'eng', 'eng', 'en');
INSERT INTO meta VALUES (2, 1);
INSERT INTO whitelist (domain) VALUES ('media.example'), ('edge.cdn.example'), ('media.cdn.example');

-- image_id n: three renditions of one placeholder
INSERT INTO image (image_id, renditions)
  WITH RECURSIVE n(id) AS (VALUES (1) UNION ALL SELECT id + 1 FROM n WHERE id < 26)
  SELECT id, '320x180,https://media.example/img/320x180/' || id || '.png' || char(10)
          || '640x360,https://media.example/img/640x360/' || id || '.png' || char(10)
          || '1280x720,https://media.example/img/1280x720/' || id || '.png' FROM n;

-- top-level collections (a root row each; root.type is the ItemType ordinal) and their child collections; Audio's
-- Series (item 0) holds collections in its turn (CollectionActivity, TV CollectionGridFragment)
INSERT INTO collection (_id, gid, language_id, title, subtitle, description, image_id, sortable, item) VALUES
  (1, 10, 1, 'Audio', NULL, 'Talks, music and radio', 1, 0, 0),
  (2, 20, 1, 'Video', NULL, 'Stories and live broadcasts', 2, 0, 0),
  (3, 50, 1, 'Articles', NULL, 'Reading', 3, 0, 0),
  (4, 60, 1, 'Images', NULL, 'Pictures', 4, 0, 0),
  (5, 70, 1, 'Events', NULL, 'Coming up', 5, 0, 0),
  (6, 80, 1, 'Shop', NULL, 'Books and music', 6, 0, 0),
  (7, 11, 1, 'Talks', 'Weekly talks', 'Short talks', 7, 1, 1),
  (8, 12, 1, 'Radio', 'Live', 'The radio channels', 8, 0, 1),
  (9, 21, 1, 'Stories', 'Short films', 'Short films', 9, 1, 1),
  (10, 22, 1, 'Live Video', 'Live', 'Broadcasts', 10, 0, 1),
  (11, 51, 1, 'Essays', NULL, 'Essays', 11, 1, 1),
  (12, 61, 1, 'Gallery', NULL, 'Pictures', 12, 0, 1),
  (13, 71, 1, 'Upcoming', NULL, 'Events', 13, 0, 1),
  (14, 81, 1, 'Books', NULL, 'Books', 14, 0, 1),
  (15, 13, 1, 'Series', 'Talk series', 'Talks in series', 21, 0, 0),
  (16, 131, 1, 'Series One', 'Talk series', 'The first series', 22, 1, 1),
  (17, 132, 1, 'Series Two', 'Talk series', 'The second series', 23, 1, 1);
INSERT INTO root (_id, language_id, type, collection_id, sort) VALUES
  (1, 1, 1, 10, 1), (2, 1, 2, 20, 2), (3, 1, 5, 50, 3), (4, 1, 6, 60, 4), (5, 1, 7, 70, 5), (6, 1, 8, 80, 6);
INSERT INTO collection_map (parent_collection, child_collection, sort) VALUES
  (10, 11, 1), (10, 12, 2), (10, 13, 3), (13, 131, 1), (13, 132, 2), (20, 21, 1), (20, 22, 2), (50, 51, 1), (60, 61, 1), (70, 71, 1), (80, 81, 1);

-- one or more items of each ItemType (type = ordinal); duration in seconds, event_timestamp in epoch ms (the events
-- fall within ItemQueryManager.findEvents' window: weeks after the day the catalog is built); The River has no media
-- URL but a YouTube URL (MediaPlayerActivity.isYouTubeVideo)
INSERT INTO item (_id, gid, type, language_id, title, subtitle, description, author, brightcove_id, youtube_url,
    alternate_url_1, alternate_url_2, share_url, live_stream_meta_url, image_id, downloadable, duration, store_id, event_timestamp) VALUES
  (1, 1001, 1, 1, 'Morning Light', 'Talk', 'A short talk about mornings.', 'A. Speaker', NULL, NULL,
    'https://media.example/media/1001.wav', NULL, 'https://media.example/share/1001', NULL, 15, 1, 3, NULL, NULL),
  (2, 1002, 1, 1, 'Evening Song', 'Music', 'A quiet song.', 'The Choir', NULL, NULL,
    'https://media.example/media/1002.wav', NULL, 'https://media.example/share/1002', NULL, 16, 1, 3, NULL, NULL),
  (3, 1201, 3, 1, 'Channel Radio', 'Live', 'Talk radio, all day.', NULL, NULL, NULL,
    'http://stream.example/talk', NULL, NULL, 'https://media.cdn.example/channel/live/radio.xml', 8, 0, NULL, NULL, NULL),
  (4, 2101, 2, 1, 'The Garden', 'Short film', 'A short film about a garden.', 'Film Unit', NULL, NULL,
    'https://media.example/media/2101.mp4', NULL, 'https://media.example/share/2101', NULL, 17, 1, 3, NULL, NULL),
  (5, 2201, 4, 1, 'Live Broadcast', 'Live', 'The live broadcast.', NULL, NULL, NULL,
    'https://media.example/live/broadcast.m3u8', NULL, NULL, NULL, 10, 0, NULL, NULL, NULL),
  (6, 5101, 5, 1, 'On Patience', 'Essay', '<p>Patience is a quiet strength.</p><p>It grows with practice.</p>', 'B. Writer', NULL, NULL,
    'https://media.example/share/5101', NULL, 'https://media.example/share/5101', NULL, 18, 0, NULL, NULL, NULL),
  (7, 6101, 6, 1, 'Sunrise', 'Photo', 'Sunrise over the hills.', 'C. Photographer', NULL, NULL,
    'https://media.example/img/1280x720/19.png', NULL, 'https://media.example/share/6101', NULL, 19, 1, NULL, NULL, NULL),
  (8, 7101, 7, 1, 'Spring Concert', 'Concert', 'An evening of music.', NULL, NULL, 'https://media.example/tickets/7101',
    'https://media.example/share/7101', NULL, 'https://media.example/share/7101', NULL, 5, 0, NULL, NULL, strftime('%s', 'now', 'start of day', '+14 days', '+19 hours') * 1000),
  (9, 8101, 8, 1, 'Collected Talks', 'Book', 'The talks in one book.', 'A. Speaker', NULL, NULL,
    NULL, NULL, 'https://media.example/share/8101', NULL, 20, 0, NULL, 'book-1', NULL),
  (10, 1301, 1, 1, 'First Steps', 'Talk', 'The first talk of the series.', 'A. Speaker', NULL, NULL,
    'https://media.example/media/1301.wav', NULL, 'https://media.example/share/1301', NULL, 22, 1, 3, NULL, NULL),
  (11, 1302, 1, 1, 'Second Steps', 'Talk', 'The first talk of the second series.', 'A. Speaker', NULL, NULL,
    'https://media.example/media/1302.wav', NULL, 'https://media.example/share/1302', NULL, 23, 1, 3, NULL, NULL),
  (12, 2102, 2, 1, 'The River', 'Short film', 'A short film about a river.', 'Film Unit', NULL, 'https://video.example/watch?v=river2102',
    NULL, NULL, 'https://media.example/share/2102', NULL, 24, 0, 3, NULL, NULL),
  (13, 6102, 6, 1, 'Harbour', 'Photo', 'Boats in the harbour.', 'C. Photographer', NULL, NULL,
    'https://media.example/img/1280x720/25.png', NULL, 'https://media.example/share/6102', NULL, 25, 1, NULL, NULL, NULL),
  (14, 7102, 7, 1, 'Park Fair', 'Fair', 'Music and food in the park.', NULL, NULL, 'https://media.example/tickets/7102',
    'https://media.example/share/7102', NULL, 'https://media.example/share/7102', NULL, 21, 0, NULL, NULL,
    strftime('%s', 'now', 'start of day', '+60 days', '+11 hours') * 1000);
INSERT INTO item_collection_map (collection_id, item_id, sort) VALUES
  (11, 1001, 1), (11, 1002, 2), (12, 1201, 1), (21, 2101, 1), (21, 2102, 2), (22, 2201, 1), (51, 5101, 1), (61, 6101, 1), (61, 6102, 2),
  (71, 7101, 1), (71, 7102, 2), (81, 8101, 1), (131, 1301, 1), (132, 1302, 1);
INSERT INTO feature (language_id, collection_id, item_id, sort) VALUES (1, 11, 1001, 1), (1, 21, 2101, 2), (1, 71, 7101, 3);
