-- The account core's tables in MariaDB/MySQL. Loading this file gives a fresh schema:
--   mariadb -uroot < src/main/resources/schema.sql
CREATE DATABASE IF NOT EXISTS xlthundercore DEFAULT CHARACTER SET utf8mb4;
USE xlthundercore;

DROP TABLE IF EXISTS thundertrans, froze, account, bizinfo;

-- Merchants: ipaddress lists the caller addresses accepted; bizstatus N normal, C closed.
CREATE TABLE bizinfo (
  bizno      VARCHAR(32)  NOT NULL PRIMARY KEY,
  bizkey     VARCHAR(64)  NOT NULL,
  ipaddress  VARCHAR(255) NOT NULL,
  bizstatus  CHAR(1)      NOT NULL,
  name       VARCHAR(64)  NOT NULL
);

-- User accounts, amounts in yuan; userstatus N normal, S stopped.
CREATE TABLE account (
  userid            VARCHAR(32)   NOT NULL PRIMARY KEY,
  usershow          VARCHAR(64),
  userstatus        CHAR(1)       NOT NULL DEFAULT 'N',
  balance           DECIMAL(16,2) NOT NULL DEFAULT 0,
  froze             DECIMAL(16,2) NOT NULL DEFAULT 0,
  rechargesum       DECIMAL(16,2) NOT NULL DEFAULT 0,
  consumesum        DECIMAL(16,2) NOT NULL DEFAULT 0,
  lastrechargetime  DATETIME,
  lastconsumetime   DATETIME
);

-- Freezes; frozestate H held, R rolled back, C committed.
CREATE TABLE froze (
  frozeid     BIGINT        NOT NULL AUTO_INCREMENT PRIMARY KEY,
  userid      VARCHAR(32)   NOT NULL,
  bizno       VARCHAR(32)   NOT NULL,
  applyid     VARCHAR(64)   NOT NULL,
  frozevalue  DECIMAL(16,2) NOT NULL,
  frozestate  CHAR(1)       NOT NULL,
  frozetime   DATETIME      NOT NULL
);

-- The transaction journal: one row for each account a booking changes; direction C credit, D debit.
CREATE TABLE thundertrans (
  transid         BIGINT        NOT NULL AUTO_INCREMENT PRIMARY KEY,
  transkind       CHAR(2)       NOT NULL,
  bizno           VARCHAR(32)   NOT NULL,
  applyid         VARCHAR(64)   NOT NULL,
  userid          VARCHAR(32)   NOT NULL,
  transdirection  CHAR(1)       NOT NULL,
  transvalue      DECIMAL(16,2) NOT NULL,
  transbalance    DECIMAL(16,2) NOT NULL,
  transtime       DATETIME      NOT NULL,
  remark          VARCHAR(255),
  clientip        VARCHAR(64),
  realclientip    VARCHAR(64),
  cardno          VARCHAR(64),
  isautopay       VARCHAR(8),
  KEY idx_bizno_applyid (bizno, applyid),
  KEY idx_userid_time (userid, transtime)
);

INSERT INTO bizinfo (bizno, bizkey, ipaddress, bizstatus, name)
VALUES ('999999', 'aaaaabbbbbcccccd', '127.0.0.1', 'N', 'management centre');
