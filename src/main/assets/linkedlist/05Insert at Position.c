#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

struct node *insert_at(struct node *head, int data, int pos) {
    struct node *n = malloc(sizeof(struct node));
    n->data = data;
    if (pos == 0 || head == NULL) {
        n->next = head;
        return n;
    }
    struct node *p = head;
    for (int i = 0; i < pos - 1 && p->next != NULL; i++)
        p = p->next;
    n->next = p->next;
    p->next = n;
    return head;
}

void print(struct node *head) {
    for (; head != NULL; head = head->next)
        printf("%d -> ", head->data);
    printf("NULL\n");
}

int main(void) {
    struct node *head = NULL;
    head = insert_at(head, 10, 0);
    head = insert_at(head, 30, 1);
    head = insert_at(head, 20, 1);
    head = insert_at(head, 5, 0);
    head = insert_at(head, 40, 4);
    print(head);
    return 0;
}
