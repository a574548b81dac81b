-- The program's database (PostgreSQL), applied to an empty database: psql -f schema.sql
-- Each table is named as the code's SQL names it.

create table agents (
	id serial primary key,
	name text not null,
	auth_code text not null unique,
	card_code text,
	active boolean not null default true
);

create table agent_groups (
	agent_id int not null references agents(id),
	group_name text not null,
	primary key (agent_id, group_name)
);

create table client_groups (
	id serial primary key,
	name text not null unique
);

create table messaging (
	id serial primary key,
	channel text not null,
	text text,
	datevalid timestamp not null
);

create table notifications (
	id serial primary key,
	imp_level int not null,
	description text,
	data_add timestamp not null default now(),
	status char(1) not null default '1',
	user_saw boolean not null default false,
	handle_type text,
	user_can_dismiss boolean not null default true,
	notification_type text
);

create table locations (
	id serial primary key,
	name text not null,
	type int not null default 0,
	parent_id int not null default 0
);

create table taxes (
	id serial primary key,
	name text not null,
	rate numeric(5,2) not null
);

create table units (
	id serial primary key,
	name text not null unique
);

create table categories (
	id serial primary key,
	name text not null,
	position int not null default 0,
	id_tax int references taxes(id)
);

create table stocks (
	id serial primary key,
	name text not null,
	id_unit int references units(id),
	quantity numeric(14,3) not null default 0,
	minutes int not null default 0
);

create table stock_entries (
	id serial primary key,
	id_stock int not null references stocks(id),
	quantity numeric(14,3) not null,
	expire_date timestamp,
	note text,
	id_user int,
	print_route int,
	present boolean,
	entry_type text not null,
	type int,
	added timestamp not null default now()
);

create table products (
	id serial primary key,
	cod int not null default 0,
	name text not null,
	id_categorie int references categories(id),
	price numeric(14,2) not null default 0,
	by_piece boolean not null default true,
	id_stock int,
	status int not null default 0
);

create table receipts (
	id serial primary key,
	label text not null,
	number int not null,
	holder text,
	issued timestamp not null,
	period text,
	note text,
	total numeric(14,2) not null default 0
);

create table app_status (
	last_refresh timestamp
);
insert into app_status (last_refresh) values (null);

-- the first user: an administrator who logs in with code 1111
insert into agents (name, auth_code) values ('Administrator', '1111');
insert into agent_groups (agent_id, group_name) values (1, 'group_bo_users');
insert into taxes (name, rate) values ('TVA 19%', 19), ('TVA 9%', 9), ('TVA 5%', 5), ('TVA 0%', 0);
insert into units (name) values ('buc'), ('kg'), ('l');

-- clients: client records (persons and companies), identity cards, group members, addresses
create table clients (
	id serial primary key,
	status int not null default 0,
	city text,
	address text,
	id_country int not null default 0,
	id_judet int not null default 0,
	telefon_fix text,
	fax text,
	telefon_mobil text,
	email text,
	pagina_web text,
	cod_sync text,
	last_updated timestamp not null default now()
);

create table identity_cards (
	id serial primary key,
	seria text,
	numarul text,
	sectia text,
	cnp text
);

create table pers_fizice (
	id serial primary key,
	client_id int not null unique references clients(id),
	id_pers_juridica int not null default 0,
	id_buletin int not null default 0,
	id_passport int not null default 0,
	firstname text,
	lastname text not null,
	locul_nasterii text,
	cetatenie text,
	nationalitate text,
	data_nasterii date,
	data_numelui date,
	observatii text,
	cod_sync text,
	external_id int not null default 0,
	must_sync boolean not null default false
);

create table pers_juridice (
	id serial primary key,
	client_id int not null unique references clients(id),
	company_name text not null,
	cui text,
	reg_com text,
	bank text,
	iban text,
	alias text,
	punct_de_lucru text,
	persoana_contact text,
	observatii text,
	legal_rep_id int not null default 0,
	id_agent int not null default 0,
	nr_zile_scadenta int not null default 0,
	credit numeric(14,2) not null default 0,
	garantie numeric(14,2) not null default 0,
	cod_furnizor text,
	cod_client text,
	analitic_furnizor text,
	analitic_client text,
	cod_sync text
);

create table client_group_members (
	client_id int not null references clients(id),
	group_id int not null references client_groups(id),
	primary key (client_id, group_id)
);

create table client_addresses (
	id serial primary key,
	client_id int not null references clients(id),
	label text not null,
	fields text not null
);

-- reservations and floor plans: rooms with their plan, the tables and hotel rooms drawn on it
-- locations.type: 0 a room (sala) whose floor plan (XML) is in plan, 1 a restaurant table,
-- 2 a hotel room; parent_id is the room whose plan holds the table or hotel room
alter table locations add column seats int not null default 1;
alter table locations add column virtual boolean not null default false;
alter table locations add column details text not null default '';
alter table locations add column plan text;
alter table locations add column dirty boolean not null default false;
alter table locations add column defect boolean not null default false;
create table room_groups (
	id serial primary key,
	name text not null
);
create table reservations (
	id serial primary key,
	room_id int not null references locations(id),
	client_id int not null references clients(id),
	start_time timestamp not null,
	stop_time timestamp not null,
	product_id int not null references products(id),
	tag int not null default -1,
	meals text not null default '',
	checked_in boolean not null default false,
	checked_out boolean not null default false,
	sex int not null default 0,
	price numeric(14,2) not null default 0,
	agency_id int not null default -1,
	persons int not null default 0,
	group_id int not null default 0,
	invoice_id int not null default -1,
	details text,
	advance_invoiced boolean not null default false
);
